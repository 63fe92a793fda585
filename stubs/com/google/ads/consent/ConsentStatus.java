/* Stand-in for the consent SDK's status; the splash screen relies on this order. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
