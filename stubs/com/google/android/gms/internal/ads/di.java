/* Stand-in for Google Mobile Ads' wrapper of a rewarded ad load callback. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class di {
    public final RewardedAdLoadCallback callback;

    public di(RewardedAdLoadCallback callback) {
        this.callback = callback;
    }
}
