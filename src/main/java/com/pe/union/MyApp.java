/*
 * Starts the analytics, ad and push-notification SDKs once per process in Application.onCreate.
 * After the ads SDK initializes, its callback installs a request configuration holding a test
 * device list. The Application then stores itself in appContext, which SplashActivity reads when
 * its static ad id array is built.
 */
package com.pe.union;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.il2;
import com.google.android.gms.internal.ads.lk2;
import com.onesignal.OneSignal;
import com.pe.union.hypixel.server.map.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyApp extends Application {

    /**
     * Null until the end of onCreate; SplashActivity's static initializer reads it, so that class
     * must load after onCreate has finished.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // The AppMetrica key comes from resources, and activity tracking is switched on for the
        // whole application.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.appmetrica)).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Register the test device in the ads request configuration
                List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
                ArrayList<String> deviceIds = new ArrayList<>();
                deviceIds.clear();
                if (testDeviceIds != null) {
                    deviceIds.addAll(testDeviceIds);
                }
                // The configuration carries only the test device list; the other arguments are
                // left at -1 or null.
                RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, deviceIds, null);
                lk2 mobileAds = lk2.c();
                r.g(true, "Null passed to setRequestConfiguration.");
                // The previous configuration is read and replaced inside one synchronized block.
                // It is forwarded to the remote side only when the child-directed or under-age
                // flag changed, and a RemoteException there is logged, not thrown.
                synchronized (mobileAds.a_6) {
                    RequestConfiguration previous = mobileAds.e;
                    mobileAds.e = configuration;
                    if (mobileAds.b != null && (previous.tagForChildDirectedTreatment != configuration.tagForChildDirectedTreatment
                            || previous.tagForUnderAgeOfConsent != configuration.tagForUnderAgeOfConsent)) {
                        try {
                            mobileAds.b.E3(new il2(configuration));
                        } catch (RemoteException e) {
                            r.S2("Unable to set request configuration parcel.", e);
                        }
                    }
                }
            }
        });

        // The StartApp id comes from resources, and its automatic interstitial and splash ads are
        // switched off right after init.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);

        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        // Notifications are shown as system notifications even while the app is in the foreground,
        // and the device unsubscribes when notifications are disabled.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        appContext = this;
    }
}
