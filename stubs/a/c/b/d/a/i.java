/*
 * Stand-in for Google Mobile Ads' interstitial ad. There is no ad network here: every load
 * reports a network error to the listener on the main thread, and nothing is ever loaded.
 */
package a.c.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private b_2 listener;

    public i(Context context) {
    }

    public void d(String unitId) {
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
