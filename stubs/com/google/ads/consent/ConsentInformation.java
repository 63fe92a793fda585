/*
 * Stand-in for the consent SDK's state. The status is kept in shared preferences for the next
 * start. There is no consent server here: an update reports the kept status with the location
 * unknown.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ConsentInformation {
    private final Context context;
    private final SharedPreferences preferences;
    private final ConsentData data = new ConsentData();

    private ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("consent_status", status.name()).apply();
    }

    /** The MD5 of the device id, as a test device is named. */
    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((id == null ? "emulator" : id).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Only an emulator counts as a test device: no test device ids are added. */
    public boolean isTestDevice() {
        return Build.FINGERPRINT.startsWith("generic");
    }

    public ConsentData loadConsentData() {
        return data;
    }

    public static class ConsentData {
        public boolean underAgeOfConsent;
        public boolean isRequestLocationInEeaOrUnknown = true;
    }

    public static class ConsentInfoUpdateTask {
        private final ConsentInformation information;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(information.getConsentStatus()));
        }
    }
}
