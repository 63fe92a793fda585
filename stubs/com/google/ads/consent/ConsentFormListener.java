/* Stand-in for the consent SDK's form listener: d() opened, c() loaded, b(text) error, a(..) closed. */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void d() {
    }

    public void c() {
    }

    public void b(String errorDescription) {
    }

    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
