/* Stand-in for Google Mobile Ads' rewarded ad callback: a() when the user earns the reward. */
package a.c.b.d.a.a0;

import android.view.View;

public interface b_2 {
    void a(View view);
}
