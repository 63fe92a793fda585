/* Replacement for the support library's alert dialog: a dialog showing the builder's view. */
package c.b.k;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class g extends Dialog {
    g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public g a() {
            g dialog = new g(a.context);
            if (a.u != null) {
                dialog.setContentView(a.u);
            } else if (a.t != 0) {
                dialog.setContentView(a.t);
            }
            return dialog;
        }
    }

    /** u is the custom view, t its layout id when there is no view, v whether spacing is set. */
    public static class Params {
        final Context context;
        public View u;
        public int t;
        public boolean v;

        Params(Context context) {
            this.context = context;
        }
    }
}
