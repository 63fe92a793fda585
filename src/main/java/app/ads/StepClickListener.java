/*
 * Moves the step-by-step guide forward on each next-button click, after an interstitial attempt.
 * The activity's counter indexes contentTitles and contentDescs. Each click shows the current step
 * and increments the counter, and once it equals the array length the screen switches to the
 * download step.
 */
package app.ads;

import android.view.View;

import com.pe.union.InfoActivity;
import com.pe.union.hypixel.server.map.R;

public class StepClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public StepClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.showInterstitial(activity);
        // Example: with 3 titles, clicks show steps 0, 1 and 2, and the fourth click hands the
        // button to DownloadClickListener without advancing the counter.
        if (activity.counter == activity.contentTitles.length) {
            activity.titleView.setText(activity.getString(R.string.download_title));
            activity.descView.setText(activity.getString(R.string.download_desc));
            activity.imageView.setVisibility(View.GONE);
            activity.nextButton
                    .setText(activity.getString(R.string.btn_download));
            activity.nextButton.setOnClickListener(new DownloadClickListener(activity));
            activity.state = "S_DOWNLOAD";
            return;
        }

        activity.titleView.setText(activity.contentTitles[activity.counter]);
        activity.descView.setText(activity.contentDescs[activity.counter]);
        // Step images are found by drawable name: p0, p1 and so on.
        int imageId = activity.getResources().getIdentifier("p" + activity.counter,
                "drawable", activity.getPackageName());
        activity.imageView.setImageResource(imageId);
        activity.counter++;
    }
}
