/*
 * Robolectric tests of SplashActivity's consent handling. The stub ConsentInformation keeps the
 * status in the mobileads_consent preferences and answers an update on the main looper. A known
 * status builds no consent form, an unknown one shows the stub ConsentForm, and an error is shown
 * as a toast. Every path must end with InfoActivity started and the splash finishing, which
 * assertMainScreenOpens checks.
 */
package com.pe.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import app.ads.ConsentListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertMainScreenOpens(SplashActivity splash) throws InterruptedException {
        // peek leaves the intent in place, so the next line can still take it. Polling lasts up to
        // 20 seconds.
        Main.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(InfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void knownConsentGoesOnToTheMainScreenOnceTheAdFails() throws InterruptedException {
        Main.storeConsent(ConsentStatus.NON_PERSONALIZED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A stored known status means no form is ever built.
        assertNull(splash.consentForm);
        assertMainScreenOpens(splash);
    }

    @Test
    public void unknownConsentShowsTheFormWhoseChoiceIsStoredAndGoesOn() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The form is built only after the posted consent update runs, so the looper has to run
        // first.
        Main.until(() -> splash.consentForm != null);
        WebView page = splash.consentForm.webView;
        assertEquals("file:///android_asset/consentform.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView never finishes the page, so the test calls onPageFinished.
        // Reaching LOADED proves the form was in LOADING at that moment, since the stub ignores
        // the call otherwise.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(ConsentForm.LoadState.LOADED, splash.consentForm.loadState);
        assertTrue(splash.consentForm.dialog.isShowing());

        // This is the link a tap on the personalized choice would follow. The stub stores
        // PERSONALIZED, dismisses the dialog and reports that the form was closed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "consent://personalized");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref consent pers", false));
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertMainScreenOpens(splash);
    }

    @Test
    public void updatedConsentSetsStartAppsConsentByItsStatus() throws InterruptedException {
        for (ConsentStatus status : new ConsentStatus[]{ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED}) {
            Main.storeConsent(ConsentStatus.UNKNOWN);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            // The update, still queued, answers with a status other than the one stored before.
            Main.storeConsent(status);
            assertMainScreenOpens(splash);
            assertNull(splash.consentForm);
            // The default is the opposite of the expected value, so a missing key fails. For
            // example, PERSONALIZED reads with a default of false and must give true, while
            // NON_PERSONALIZED reads with a default of true and must give false.
            assertEquals(status == ConsentStatus.PERSONALIZED,
                    app.getSharedPreferences("startapp", 0).getBoolean("pas", status != ConsentStatus.PERSONALIZED));
        }
    }

    @Test
    public void aConsentFormErrorIsToastedAndStillGoesOn() throws InterruptedException {
        Main.storeConsent(ConsentStatus.PERSONALIZED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The listener is called directly, and its message must reach the toast unchanged.
        new ConsentListener(splash).onConsentFormError("Consent form could not be displayed.");
        assertEquals("Consent form could not be displayed.", ShadowToast.getTextOfLatestToast());
        assertMainScreenOpens(splash);
    }
}
