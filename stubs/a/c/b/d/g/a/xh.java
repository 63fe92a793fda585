/* Stand-in for Google Mobile Ads' wrapper of a rewarded ad callback. */
package a.c.b.d.g.a;

import a.c.b.d.a.a0.b_2;

public class xh {
    public final b_2 callback;

    public xh(b_2 callback) {
        this.callback = callback;
    }
}
