package app.ads;

import a.c.b.d.a.b_2;
import a.c.b.d.a.d_2;
import a.c.b.d.a.i;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.pe.union.hypixel.server.map.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdManager {

    /**
     * One instance is shared across activities; it is created on the first load and reused after
     * that.
     */
    public static i interstitialAd = null;

    /**
     * Alternates show attempts. A call at 0 raises the count to 1 and may show an ad; the next
     * call resets it to 0 and shows nothing.
     */
    public static int adShowCount = 0;


    /**
     * Build an AdRequest
     *
     * @return returns the configured AdRequest
     */
    public static d_2 buildAdRequest(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        d_2.a_2 builder = new d_2.a_2();
        // The npa extra is attached only for non-personalized consent; otherwise the request
        // carries no extras.
        if (ConsentInformation.d(context)
                .b().equals(ConsentStatus.NON_PERSONALIZED)) {
            builder.a(AdMobAdapter.class, extras);
        }
        return builder.b();
    }

    public static void loadInterstitial(Activity activity) {
        Log.i("ADS","loadInter");
        if (interstitialAd == null) {
            interstitialAd = new i(activity);
            interstitialAd.d(activity.getString(R.string.admob_inter));
        }

        // The listener is replaced on every call, so only the most recent activity's callbacks
        // stay registered.
        interstitialAd.c(new b_2() {
            @Override
            public void b() {
                AdManager.interstitialAd.b(AdManager.buildAdRequest(activity));
            }

            @Override
            public void c(int i) {
                Log.i("ADS","filedLoad");
            }

            @Override
            public void f() {
                Log.i("ADS","adLoaded");
            }

            @Override
            public void g() {
                AdManager.adShowCount++;
            }
        });

        interstitialAd.b(AdManager.buildAdRequest(activity));
    }


    public static void showInterstitial(Activity activity) {
        Log.i("ADS","showAd");
        // Every second call returns here, so at most every other call reaches an ad.
        if ((AdManager.adShowCount) >= 1) {
            AdManager.adShowCount = 0;
            return;
        }

        AdManager.adShowCount++;

        if (AdManager.interstitialAd != null) {
            if (AdManager.interstitialAd.a()) {
                AdManager.interstitialAd.f();
            } else {
                StartAppAd.showAd(activity);
            }
        } else {
            // With no interstitial yet, StartApp is shown now and loading starts for later calls.
            StartAppAd.showAd(activity);
            AdManager.loadInterstitial(activity);
        }
    }
}
