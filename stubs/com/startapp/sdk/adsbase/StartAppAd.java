/* Stand-in for StartApp's ads. There is no ad network here: nothing is ever shown. */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public static void showAd(Activity activity) {
        Log.i("StartApp", "no ad to show");
    }
}
