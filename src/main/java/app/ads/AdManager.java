/*
 * Serves full-screen ads from one shared AdMob interstitial, with StartApp as the backup.
 * loadInterstitial creates the interstitial once, attaches a listener that reloads it after each
 * close, and starts a load. showInterstitial shows it when loaded and otherwise falls back to
 * StartApp; if the interstitial does not exist yet, it also creates and loads it. Both methods
 * share adShowCount, which makes showInterstitial skip every call that follows one that showed an
 * ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pe.union.hypixel.server.map.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdManager {

    /**
     * Created by the first loadInterstitial call and reused after that; it stays null until then.
     */
    public static InterstitialAd interstitialAd = null;

    /**
     * Skip gate: at 0 the next showInterstitial call may show an ad; at 1 or more that call is
     * skipped and the count is reset to 0.
     */
    public static int adShowCount = 0;


    /**
     * Build an AdRequest
     *
     * @return returns the configured AdRequest
     */
    public static AdRequest buildAdRequest(Context context) {
        // The npa=1 extra is attached only when the stored consent is NON_PERSONALIZED, so any
        // other status builds a plain request.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(context)
                .getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    public static void loadInterstitial(Activity activity) {
        Log.i("ADS","loadInter");
        if (interstitialAd == null) {
            // Created only once; later calls reuse the same object, replace its listener and
            // reload.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(activity.getString(R.string.admob_inter));
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close means a fresh ad can be ready for a later show.
                AdManager.interstitialAd.loadAd(AdManager.buildAdRequest(activity));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.i("ADS","filedLoad");
            }

            @Override
            public void onAdLoaded() {
                Log.i("ADS","adLoaded");
            }

            @Override
            public void onAdOpened() {
                // Counting the open keeps the gate at 1 or more, so the next showInterstitial call
                // is skipped.
                AdManager.adShowCount++;
            }
        });

        interstitialAd.loadAd(AdManager.buildAdRequest(activity));
    }


    public static void showInterstitial(Activity activity) {
        Log.i("ADS","showAd");
        // Example: starting from 0, three calls show an ad, skip (resetting to 0), then show
        // again, so at most every other call displays an ad.
        if ((AdManager.adShowCount) >= 1) {
            AdManager.adShowCount = 0;
            return;
        }

        AdManager.adShowCount++;

        if (AdManager.interstitialAd != null) {
            if (AdManager.interstitialAd.isLoaded()) {
                AdManager.interstitialAd.show();
            } else {
                // Interstitial not ready, so StartApp serves this call; no reload is started here.
                StartAppAd.showAd(activity);
            }
        } else {
            StartAppAd.showAd(activity);
            // On first use, StartApp covers this call while the interstitial is created and starts
            // loading for later calls.
            AdManager.loadInterstitial(activity);
        }
    }
}
