package app.ads;

import a.e.a.a.a_2;
import a.e.a.a.b_2;

import android.view.View;

import com.pe.union.InfoActivity;
import com.pe.union.hypixel.server.map.R;

public class DownloadClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public DownloadClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(activity);
        // The progress dialog opens only from the b() callback passed along with the permissions.
        b_2.a(v.getContext(), activity.permissions, null, null,
                new a_2() {
                    @Override
                    public void b() {
                        activity.showProgressDialog(activity.getString(R.string.download_title));
                    }
                });
    }
}
