/*
 * Install button handler: tries an interstitial through AdManager's every-other-call gate, then
 * opens the activity's progress dialog with the install title.
 */
package app.ads;

import android.view.View;

import com.pe.union.InfoActivity;
import com.pe.union.hypixel.server.map.R;

public class InstallClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public InstallClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(activity);
        activity.showProgressDialog(activity.getString(R.string.install_title));
    }
}
