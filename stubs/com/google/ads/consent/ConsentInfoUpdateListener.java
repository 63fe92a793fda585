/* Stand-in for the consent SDK's update listener: b(status) updated, a(text) failed. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void b(ConsentStatus consentStatus);

    void a(String errorDescription);
}
