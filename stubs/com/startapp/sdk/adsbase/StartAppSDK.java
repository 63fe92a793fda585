/* Stand-in for the StartApp SDK's set-up. The user's consent is kept in its shared preferences. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init " + appId);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        context.getSharedPreferences("startapp", Context.MODE_PRIVATE).edit()
                .putBoolean(consentType, enabled).putLong(consentType + "_time", timestamp).apply();
    }
}
