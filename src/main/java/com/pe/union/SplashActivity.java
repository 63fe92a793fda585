/*
 * Launch screen that settles ad consent first, then loads an interstitial and moves on to
 * InfoActivity. A consent status that is already stored skips straight to the ads. An UNKNOWN
 * status is refreshed from the consent service. Inside the EEA or an unknown location, a
 * personalized or non-personalized answer is passed to StartApp, and any other answer opens the
 * consent form. showInterstitialAd then works through adIds, and once an ad loads or the last id
 * fails it starts InfoActivity and finishes this screen.
 */
package com.pe.union;

import app.ads.AdManager;
import app.ads.ConsentListener;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pe.union.hypixel.server.map.R;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends FragmentActivity {
    /**
     * Ad unit ids tried in order; the array is filled from MyApp.appContext when this class first
     * loads and holds one id.
     */
    public static final String[] adIds = {
            MyApp.appContext.getString(R.string.admob_inter)
    };

    /**
     * Set only by showConsentForm, and only when the "pref consent pers" preference is false;
     * otherwise it stays null.
     */
    public ConsentForm consentForm = null;
    /**
     * Replaced with a fresh instance on each showInterstitialAd call.
     */
    public InterstitialAd interstitialAd = new InterstitialAd(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Only an UNKNOWN status triggers a network update; a stored status goes directly to the
        // first ad.
        if (ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.UNKNOWN)) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            String[] publisherIds = {getString(R.string.pub_id)};
            ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // User's consent status successfully updated.
                    if (consentInformation.loadConsentData().isRequestLocationInEeaOrUnknown) {
                        // PERSONALIZED records consent as true and NON_PERSONALIZED as false. Any
                        // other status shows the form.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                StartAppSDK.setUserConsent(getApplicationContext(),
                                        "pas",
                                        System.currentTimeMillis(),
                                        true);
                                showAdAt(SplashActivity.this, 0);
                                break;
                            case NON_PERSONALIZED:
                                StartAppSDK.setUserConsent(getApplicationContext(),
                                        "pas",
                                        System.currentTimeMillis(),
                                        false);
                                showAdAt(SplashActivity.this, 0);
                                break;
                            default:
                                showConsentForm(SplashActivity.this, "https://www.google.com/about/company/user-consent-policy.html");
                                // The form is loaded by hand through its fields. A form already
                                // LOADING reports an error to its listener, a LOADED form reports
                                // loaded again, and any other form is marked LOADING and its
                                // WebView loads the bundled consent page.
                                ConsentForm form = consentForm;
                                if (form != null) {
                                    if (form.loadState == ConsentForm.LoadState.LOADING) {
                                        form.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
                                    } else if (form.loadState == ConsentForm.LoadState.LOADED) {
                                        form.listener.onConsentFormLoaded();
                                    } else {
                                        form.loadState = ConsentForm.LoadState.LOADING;
                                        form.webView.loadUrl("file:///android_asset/consentform.html");
                                    }
                                }
                                break;
                        }
                    } else
                        showAdAt(SplashActivity.this, 0);
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    Log.e("FormActivity", errorDescription);
                    showAdAt(SplashActivity.this, 0);
                }
            };
            // Logging only: it either notes a test device or prints the hashed id to register one.
            if (consentInformation.isTestDevice()) {
                Log.i("ConsentInformation", "This request is sent from a test device.");
            } else {
                String hashedDeviceId = consentInformation.getHashedDeviceId();
                Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""
                        + hashedDeviceId + "\") to get test ads on this device.");
            }
            // The update task asks the config service about the publisher ids and reports to the
            // listener; both success and failure lead on toward the ads.
            new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                    consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener).execute();
        } else {
            showAdAt(SplashActivity.this, 0);
        }
    }

    public static void showAdAt(SplashActivity activity, int index) {
        activity.showInterstitialAd(index);
    }

    /**
     * The form is built only while the preference is false or absent. A malformed URL is logged,
     * and the null privacy URL is passed to the builder. Form events go to a ConsentListener bound
     * to this activity.
     */
    public static void showConsentForm(SplashActivity activity, String url) {
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref consent pers", false)) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL(url);
            } catch (MalformedURLException e) {
                Log.e("MainActivity", e.getLocalizedMessage());
            }
            ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(activity, privacyUrl);
            consentFormBuilder.listener = new ConsentListener(activity);
            consentFormBuilder.personalizedAdsOption = true;
            activity.consentForm = new ConsentForm(consentFormBuilder, null);
        }
    }

    /**
     * A fresh interstitial is built on each attempt. On failure, the next id in adIds is tried.
     * After the last one fails, InfoActivity opens after a 500 ms delay.
     */
    public final void showInterstitialAd(final int index) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adIds[index]);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // With a single id, a failure at index 0 goes straight to the delayed path.
                if (index < adIds.length - 1) {
                    showAdAt(SplashActivity.this, index + 1);
                } else {
                    // TimerTask runs on the timer's own background thread, so the activity switch
                    // is posted back to the UI thread.
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            SplashActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    boolean loaded = interstitialAd.isLoaded();
                                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, InfoActivity.class));
                                    SplashActivity.this.finish();

                                    if (loaded) interstitialAd.show();
                                }
                            });
                            // The task runs once, so the timer and its thread end with it.
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 500);
                }
            }

            @Override
            public void onAdLoaded() {
                // On load, InfoActivity is started and this activity finished before show is
                // called.
                boolean loaded = interstitialAd.isLoaded();
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, InfoActivity.class));
                SplashActivity.this.finish();

                if (loaded) interstitialAd.show();
                else showAdAt(SplashActivity.this, index + 1);
            }
        });
        // The request comes from AdManager, as for the other ads in this app.
        AdRequest request = AdManager.buildAdRequest(this);
        interstitialAd.loadAd(request);
    }
}
