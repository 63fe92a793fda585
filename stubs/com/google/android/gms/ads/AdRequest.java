/* Stand-in for Google Mobile Ads' ad request: it keeps the network extras it was built with. */
package com.google.android.gms.ads;

import a.c.b.d.g.a.ik2;

import android.os.Bundle;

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
