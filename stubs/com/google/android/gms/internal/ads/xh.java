/* Stand-in for Google Mobile Ads' wrapper of a rewarded ad callback. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class xh {
    public final RewardedAdCallback callback;

    public xh(RewardedAdCallback callback) {
        this.callback = callback;
    }
}
