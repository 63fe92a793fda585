/* Stand-in for Google Mobile Ads' request configuration parcel. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class il2 {
    public final RequestConfiguration configuration;

    public il2(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
