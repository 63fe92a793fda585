/* Stand-in for Google Mobile Ads' reward that the user earns. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
