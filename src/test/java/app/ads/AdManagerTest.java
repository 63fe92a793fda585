/*
 * Robolectric tests of the ad setup. They check that starting the app replaces the global request
 * configuration, and that the consent status kept in shared preferences decides whether an ad
 * request carries the npa extra. They also check that the interstitial show counter toggles while
 * one InterstitialAd object is kept. AdManager.interstitialAd and adShowCount are static and
 * shared between tests, so the last test resets them before it counts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.lk2;
import com.pe.union.Main;
import com.pe.union.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppStartSwapsTheAdsConfigurationAndPublishesItself() {
        assertTrue(app instanceof MyApp);
        // Robolectric has already run onCreate once, so MyApp.appContext must be set before the
        // test body starts.
        assertSame(app, MyApp.appContext);
        RequestConfiguration before = lk2.c().e;
        app.onCreate();
        // assertNotSame needs a new configuration object, so changing fields on the old one would
        // fail here.
        assertNotSame(before, lk2.c().e);
        assertEquals(-1, lk2.c().e.tagForChildDirectedTreatment);
    }

    @Test
    public void onlyANonPersonalizedConsentAddsNpa() {
        for (ConsentStatus status : ConsentStatus.values()) {
            Main.storeConsent(status);
            Bundle extras = AdManager.buildAdRequest(app).a.networkExtras;
            // The check runs once per status. For example, PERSONALIZED and UNKNOWN must leave the
            // network extras empty, and only NON_PERSONALIZED fills them.
            assertEquals(status == ConsentStatus.NON_PERSONALIZED, !extras.isEmpty());
            if (!extras.isEmpty()) {
                assertEquals("1", extras.getBundle(AdMobAdapter.class.getName()).getString("npa"));
            }
        }
    }

    @Test
    public void everySecondShowReturnsAtOnceAndOneInterstitialIsShared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.interstitialAd = null;
        AdManager.adShowCount = 0;
        AdManager.showInterstitial(activity);
        // Starting from 0, the calls trace the counter as 0 → 1 → 0 → 1, so every second call
        // leaves it at zero.
        assertEquals(1, AdManager.adShowCount);
        InterstitialAd shared = AdManager.interstitialAd;
        assertNotNull(shared);
        AdManager.showInterstitial(activity);
        assertEquals(0, AdManager.adShowCount);
        AdManager.showInterstitial(activity);
        AdManager.loadInterstitial(activity);
        assertEquals(1, AdManager.adShowCount);
        // loadInterstitial must reuse the object created by the first show instead of building
        // another.
        assertSame(shared, AdManager.interstitialAd);
    }
}
