package com.pe.union;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.google.ads.consent.ConsentStatus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

/** Test helpers: the main looper, the consent status kept from an earlier start, and storage. */
public class Main {
    /** Robolectric keeps the public folders outside external storage; a device keeps them inside. */
    public static void keepPublicFoldersInExternalStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    public static void storeConsent(ConsentStatus status) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mobileads_consent", 0).edit()
                .putString("consent_status", status.name()).commit();
    }

    /** Runs the main looper until the app's timers and worker threads have brought about done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
