/* Stand-in for Google Mobile Ads' request parcel factory. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gh2 {
    public static ik2 a(Context context, ik2 request) {
        return request;
    }
}
