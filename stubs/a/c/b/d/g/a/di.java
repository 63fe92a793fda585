/* Stand-in for Google Mobile Ads' wrapper of a rewarded ad load callback. */
package a.c.b.d.g.a;

import a.c.b.d.a.a0.c_2;

public class di {
    public final c_2 callback;

    public di(c_2 callback) {
        this.callback = callback;
    }
}
