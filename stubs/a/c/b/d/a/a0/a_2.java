/* Stand-in for Google Mobile Ads' rewarded ad; a_6 is its implementation. */
package a.c.b.d.a.a0;

import a.c.b.d.g.a.vh;

import android.content.Context;

public class a_2 {
    public final vh a_6;

    public a_2(Context context, String unitId) {
        this.a_6 = new vh(context);
    }
}
