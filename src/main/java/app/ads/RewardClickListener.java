/*
 * Handles the reward button by first checking whether the activity's rewarded ad has loaded. If it
 * has, a callback that opens every selected pack file on reward is registered, and the ad is shown
 * with the activity. If it has not, nothing opens now: the next button is rewired to open the
 * files, and an interstitial is attempted through AdManager.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.xh;
import com.pe.union.InfoActivity;

public class RewardClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public RewardClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Asks the rewarded ad whether it has loaded
        vh rewardedAdImpl = activity.rewardedAd.a_6;
        boolean loaded;
        try {
            loaded = rewardedAdImpl.a_6.Z();
        } catch (RemoteException e) {
            r.e3("#007 Could not call remote method.", e);
            // A failed remote call counts as not loaded and takes the fallback branch.
            loaded = false;
        }
        if (loaded) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                public void onUserEarnedReward(RewardItem reward) {
                    // Every selected file is opened when the user earns the reward.
                    for (int i = 0; i < activity.selectedFiles.size(); i++) {
                        activity.openPackFile(activity.selectedFiles.get(i));
                    }
                }
            };
            // Registers the callback and shows the rewarded ad
            vh shownAdImpl = activity.rewardedAd.a_6;
            try {
                // If either call throws, the error is only logged; no fallback runs, and nothing
                // opens unless a reward arrives.
                shownAdImpl.a_6.r3(new xh(adCallback));
                shownAdImpl.a_6.O4(new ObjectWrapper<>(activity));
            } catch (RemoteException e) {
                r.e3("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
            // The fallback replaces nextButton's click listener, so the files open on the user's
            // next tap of that button, not right away.
            activity.nextButton.setOnClickListener(view -> {
                for (int i = 0; i < activity.selectedFiles.size(); i++) {
                    activity.openPackFile(activity.selectedFiles.get(i));
                }
            });
            AdManager.showInterstitial(activity);
        }
    }

}
