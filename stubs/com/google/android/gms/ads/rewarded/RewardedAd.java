/* Stand-in for Google Mobile Ads' rewarded ad; a_6 is its implementation. */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.vh;

public class RewardedAd {
    public final vh a_6;

    public RewardedAd(Context context, String unitId) {
        this.a_6 = new vh(context);
    }
}
