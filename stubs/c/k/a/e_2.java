/* Replacement for the support library's fragment activity, on Android's own Activity. */
package c.k.a;

import android.app.Activity;
import android.app.FragmentManager;

public class e_2 extends Activity {
    public FragmentManager o() {
        return getFragmentManager();
    }
}
