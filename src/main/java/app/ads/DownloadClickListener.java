/*
 * Download button handler: tries an interstitial through AdManager's every-other-call gate, then
 * requests the activity's permission list and opens the download progress dialog once those
 * permissions are granted.
 */
package app.ads;

import android.view.View;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pe.union.InfoActivity;
import com.pe.union.hypixel.server.map.R;

public class DownloadClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public DownloadClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ad attempt comes before the permission check, so it happens whether or not the
        // permissions are later granted.
        AdManager.showInterstitial(activity);
        // The progress dialog opens only from the onGranted() callback passed with the permissions.
        Permissions.check(v.getContext(), activity.permissions, null, null,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        activity.showProgressDialog(activity.getString(R.string.download_title));
                    }
                });
    }
}
