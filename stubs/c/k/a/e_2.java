package c.k.a;

import android.app.Activity;
import android.app.FragmentManager;

/** Replacement for the support library's fragment activity, on Android's own Activity. */
public class e_2 extends Activity {
    public FragmentManager o() {
        return getFragmentManager();
    }
}
