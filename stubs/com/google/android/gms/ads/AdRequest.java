/* Stand-in for Google Mobile Ads' ad request: it keeps the network extras it was built with. */
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ik2;

public class AdRequest {
    public final ik2 a;

    AdRequest(ik2 parcel) {
        this.a = parcel;
    }

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ik2(networkExtras));
        }
    }
}
