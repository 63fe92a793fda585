/* Stand-in for Google Mobile Ads' MobileAds: with no ad network to reach, initialising completes at once. */
package a.c.b.d.a;

import a.c.b.d.a.v.b_2;
import a.c.b.d.a.v.c_2;

import android.content.Context;

public class k {
    public static void d(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
