/* Stand-in for OneSignal's start. There is no push server here: init only logs. */
package a.f;

import android.content.Context;
import android.util.Log;

public class w1 {
    public enum r {
        None, InAppAlert, Notification
    }

    public static f_2 J(Context context) {
        return new f_2();
    }

    public static class f_2 {
        private r display = r.InAppAlert;

        public f_2 a(r display) {
            this.display = display;
            return this;
        }

        public f_2 c(boolean unsubscribeWhenNotificationsAreDisabled) {
            return this;
        }

        public void b() {
            Log.i("OneSignal", "init, notifications shown as " + display);
        }
    }
}
