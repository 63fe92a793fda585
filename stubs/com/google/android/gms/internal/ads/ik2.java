/* Stand-in for Google Mobile Ads' request parcel: network extras keyed by adapter class name. */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class ik2 {
    public final Bundle networkExtras;

    public ik2(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }
}
