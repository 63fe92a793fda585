/* Stand-in for Google Mobile Ads' argument checks and logging. */
package com.google.android.gms.common.internal;

import android.util.Log;

public class r {
    public static void g(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void e3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void S2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
