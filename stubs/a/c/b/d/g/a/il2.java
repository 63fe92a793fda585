/* Stand-in for Google Mobile Ads' request configuration parcel. */
package a.c.b.d.g.a;

import a.c.b.d.a.n;

public class il2 {
    public final n configuration;

    public il2(n configuration) {
        this.configuration = configuration;
    }
}
