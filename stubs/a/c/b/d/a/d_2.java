/* Stand-in for Google Mobile Ads' ad request: it keeps the network extras it was built with. */
package a.c.b.d.a;

import a.c.b.d.g.a.ik2;

import android.os.Bundle;

public class d_2 {
    public final ik2 a;

    d_2(ik2 parcel) {
        this.a = parcel;
    }

    public static class a_2 {
        private final Bundle networkExtras = new Bundle();

        public a_2 a(Class<?> adapter, Bundle extras) {
            networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public d_2 b() {
            return new d_2(new ik2(networkExtras));
        }
    }
}
