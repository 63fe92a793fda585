/*
 * Handles the consent form's lifecycle for the splash screen. A loaded form is shown over the
 * whole window. It is not shown if it is not in the LOADED state, if the user is tagged under the
 * age of consent, or if the dialog fails to appear; each of those cases goes to
 * onConsentFormError. The error and close paths both end with SplashActivity.showAdAt(activity,
 * 0), so the splash goes on either way. Closing also stores whether the user chose personalized
 * ads under the preference key "pref consent pers".
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentFormShowListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.pe.union.SplashActivity;

public class ConsentListener extends ConsentFormListener {
    public final SplashActivity activity;

    public ConsentListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormLoaded() {
        // Shows the consent form if it has loaded.
        ConsentForm form = activity.consentForm;
        // With a null form nothing is shown and no callback follows from here, so showAdAt is not
        // reached through this method.
        if (form != null) {
            if (form.loadState != ConsentForm.LoadState.LOADED) {
                form.listener.onConsentFormError("Consent form is not ready to be displayed.");
            } else {
                ConsentInformation information = ConsentInformation.getInstance(form.context);
                boolean underAgeOfConsent;
                synchronized (information) {
                    underAgeOfConsent = information.loadConsentData().underAgeOfConsent;
                }
                if (underAgeOfConsent) {
                    form.listener.onConsentFormError("Error: tagged for under age of consent");
                } else {
                    // The dialog fills the window, over a transparent background.
                    form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.dialog.setOnShowListener(new ConsentFormShowListener(form));
                    form.dialog.show();
                    // Checking isShowing right after show() confirms the dialog really appeared;
                    // if it did not, the error path still moves the splash on.
                    if (!form.dialog.isShowing()) {
                        form.listener.onConsentFormError("Consent form could not be displayed.");
                    }
                }
            }
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error.
        Toast.makeText(activity, errorDescription, Toast.LENGTH_LONG).show();
        SplashActivity.showAdAt(activity, 0);
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Any status other than PERSONALIZED, including null, is stored as false.
        if (consentStatus == ConsentStatus.PERSONALIZED) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref consent pers", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref consent pers", false).apply();
        }
        SplashActivity.showAdAt(activity, 0);
    }
}
