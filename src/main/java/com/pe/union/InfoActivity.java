/*
 * Runs a step-by-step guide screen. One next button moves it through the states S_INFO,
 * S_DOWNLOAD, S_INSTALL, S_CHECK and S_RUN, and each step swaps the screen text and the button's
 * click listener. onCreate fills in the first step, starts banner, interstitial and rewarded ad
 * loads, and shows a star-rating dialog. showProgressDialog opens a dialog whose button starts a
 * worker thread that posts progress 0 to 100 to progressHandler. At 100 that button becomes a
 * close button, and closing advances the state. The S_INSTALL step copies bundled assets into the
 * public Downloads folder and stores them in selectedFiles, which the S_CHECK step then lists as
 * numbered paths.
 */
package com.pe.union;

import a.h.a.AssetCopier;
import app.ads.AdManager;
import app.ads.CheckClickListener;
import app.ads.DownloadProgressListener;
import app.ads.InstallClickListener;
import app.ads.RewardClickListener;
import app.ads.StepClickListener;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.gh2;
import com.google.android.gms.internal.ads.ik2;
import com.google.android.gms.internal.ads.vh;
import com.pe.union.hypixel.server.map.R;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.AppRatingDialogFragment;
import com.stepstone.apprating.StringValue;
import com.stepstone.apprating.common.Preconditions;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoActivity extends AppCompatActivity implements RatingDialogListener {

    /**
     * Views of the main step screen, looked up in onCreate; titleView, descView and nextButton are
     * rewritten each time the state advances.
     */
    public TextView titleView;
    public TextView descView;
    public ImageView imageView;
    public Button nextButton;

    /**
     * Views inside the progress dialog; they stay null until showProgressDialog inflates its
     * layout, so updateProgress and progressHandler depend on that call having run.
     */
    public TextView dialogDescView;
    public Button dialogButton;

    public String[] contentTitles;
    public String[] contentDescs;
    public String logTag = "InfoActivity";
    /**
     * Current guide step, read by the dialog's close button to pick the next screen; it starts
     * empty and becomes S_INFO in onCreate.
     */
    public String state = "";

    /**
     * Files copied from assets during the S_INSTALL step; entries are appended in this class and
     * never cleared, and the S_CHECK step prints them in list order.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();

    public int counter = 0;

    public RewardedAd rewardedAd;

    public ProgressBar progressBar;

    public AlertDialog dialog;

    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        imageView = findViewById(R.id.imageView);
        nextButton = findViewById(R.id.button);

        // The first step uses a StepClickListener; later steps replace the listener on the same
        // button.
        nextButton.setText(getString(R.string.btn_next));
        nextButton.setOnClickListener(new StepClickListener(this));

        contentTitles = getResources().getStringArray(R.array.content_title);
        contentDescs = getResources().getStringArray(R.array.content_desc);

        titleView.setText(getString(R.string.instruction_title));
        descView.setText(getString(R.string.instruction_desc));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.big));

        // S_INFO has no case in the close handler's switch, so closing the dialog in this state
        // only shows an interstitial and dismisses.
        state = "S_INFO";

        final AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AdManager.buildAdRequest(this));

        // Rating dialog settings
        AppRatingDialog.Builder.Data ratingData = new AppRatingDialog.Builder.Data(0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0,
                null, null, null, 2097151);
        // Each label check repeats the rating builder's validation, so an empty resource string
        // throws here before the dialog exists; each StringValue is filled in place with literal
        // text and a textResId of 0.
        String submitText = getString(R.string.submit);
        Preconditions.checkArgument(!TextUtils.isEmpty(submitText), "text cannot be empty");
        StringValue positiveButton = ratingData.positiveButtonText;
        positiveButton.text = submitText;
        positiveButton.textResId = 0;
        String cancelText = getString(R.string.cancel);
        Preconditions.checkArgument(!TextUtils.isEmpty(cancelText), "text cannot be empty");
        StringValue negativeButton = ratingData.negativeButtonText;
        negativeButton.text = cancelText;
        negativeButton.textResId = 0;
        String laterText = getString(R.string.later);
        Preconditions.checkArgument(!TextUtils.isEmpty(laterText), "text cannot be empty");
        StringValue neutralButton = ratingData.neutralButtonText;
        neutralButton.text = laterText;
        neutralButton.textResId = 0;
        // One label per star note; the list must be non-empty and hold at most 6 entries, so these
        // 5 pass.
        List<String> noteDescriptions = Arrays.asList("1", "2", "3", "4", "5");
        Preconditions.checkArgument(!noteDescriptions.isEmpty(), "list cannot be empty");
        Preconditions.checkArgument(noteDescriptions.size() <= 6, "size of the list can be maximally 6");
        ratingData.noteDescriptions = new ArrayList<>(noteDescriptions);
        // Only a non-negative star count is checked before the default rating is forced to 0.
        Preconditions.checkArgument(ratingData.numberOfStars >= 0,
                "default rating value should be between 0 and " + ratingData.numberOfStars);
        ratingData.defaultRating = 0;
        String titleText = getString(R.string.rate_app);
        Preconditions.checkArgument(!TextUtils.isEmpty(titleText), "title cannot be empty");
        StringValue title = ratingData.title;
        title.text = titleText;
        title.textResId = 0;
        String contentText = getString(R.string.rate_desc);
        Preconditions.checkArgument(!TextUtils.isEmpty(contentText), "description cannot be empty");
        StringValue content = ratingData.description;
        content.text = contentText;
        content.textResId = 0;
        // The comment box is off, and colors are given as resource ids, not resolved color values.
        ratingData.commentInputEnabled = false;
        ratingData.starColorResId = R.color.colorAccent;
        ratingData.noteDescriptionTextColor = R.color.colorPrimary;
        ratingData.titleTextColorResId = R.color.colorPrimaryDark;
        ratingData.descriptionTextColorResId = R.color.colorPrimary;
        ratingData.commentBackgroundColorResId = R.color.colorPrimaryDark;
        // The whole Data object travels as a Serializable fragment argument under the key "data",
        // and the dialog is shown with an empty tag.
        AppRatingDialogFragment ratingDialog = new AppRatingDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", ratingData);
        ratingDialog.setArguments(arguments);
        ratingDialog.show(getSupportFragmentManager(), "");

        AdManager.loadInterstitial(this);

        // The rewarded ad uses the unit id from resources; its load callback ignores both success
        // and failure, so nothing here waits on the result.
        rewardedAd = new RewardedAd(this,
                getString(R.string.admob_rewarded));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        AdRequest adRequest = AdManager.buildAdRequest(this);
        vh rewardedAdImpl = rewardedAd.a_6;
        ik2 requestParcel = adRequest.a;
        // A RemoteException from the load is logged with a fixed message and swallowed, so
        // onCreate still completes without a rewarded ad.
        try {
            rewardedAdImpl.a_6.L0(gh2.a(rewardedAdImpl.b, requestParcel), new di(adLoadCallback));
        } catch (RemoteException e) {
            r.e3("#007 Could not call remote method.", e);
        }
    }

    /**
     * Static relay that lets the handler push a value to a given activity; it only calls
     * updateProgress.
     */
    public static void reportProgress(InfoActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    /**
     * Shows the value both as formatted text from R.string.progress and as the bar position; it
     * must run after showProgressDialog has created both views.
     */
    public final void updateProgress(int progress) {
        dialogDescView.setText(String.format(getString(R.string.progress), progress));
        progressBar.setProgress(progress);
    }

    /**
     * Inflates the progress layout and keeps its views in fields for later updates; the given
     * title is shown both as the dialog heading and as the button text, and the dialog is stored
     * in dialog so the close click can dismiss it.
     */
    public void showProgressDialog(final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = InfoActivity.this.getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        TextView dialogTitle = customLayout.findViewById(R.id.dialog_title);
        dialogDescView = customLayout.findViewById(R.id.dialog_desc);
        progressBar = customLayout.findViewById(R.id.dialog_progressBar);
        dialogButton = customLayout.findViewById(R.id.dialog_button);
        dialogTitle.setText(title);
        dialogButton.setText(title);

        // A max of 100 matches the worker loop's 0 to 100 range, so the bar is full exactly on the
        // last message.
        progressBar.setMax(100);
        updateProgress(0);

        // The first click shows an interstitial and disables both buttons, so neither a second run
        // nor a step change can start until progress reaches 100.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(InfoActivity.this);
                dialogButton.setEnabled(false);
                nextButton.setEnabled(false);

                Runnable runnable = new Runnable() {
                    public void run() { // Posts progress updates to the UI thread
                        // The loop runs 101 times with a 100 ms sleep each, about 10.1 s in all.
                        // An interrupt is only printed, so the loop still runs on to 100.
                        for (int i = 0; i <= 100; i++) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Progress goes through progressHandler because views may only be
                            // touched on the UI thread; each message carries its value in a Bundle
                            // under "progress".
                            Message m = progressHandler.obtainMessage(); //New message
                            Bundle b = new Bundle();
                            b.putInt("progress", i); //Put the current progress in a bundle
                            m.setData(b);

                            progressHandler.sendMessage(m);
                        }
                    }

                };
                new Thread(runnable).start(); //Spawn a new Thread to do the updates
            }
        });

        builder.setView(customLayout);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The Handler is created without a Looper while the activity is being constructed, so it binds
     * to the main thread and handleMessage runs there. Every message moves the bar, but only
     * progress 100 turns the button into a close button and re-enables both buttons.
     */
    public Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) { //This is a method that takes a message from the handler and processes the UI updates
            int progressChange = msg.getData().getInt("progress");
            reportProgress(InfoActivity.this, progressChange);

            if (msg.getData().getInt("progress") == 100) {
                dialogButton.setText(getString(R.string.btn_close));
                // This replaces the first listener, so the next click closes the dialog instead of
                // starting another run.
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial(InfoActivity.this);
                        dialog.dismiss();
                        // Each case updates the screen text, installs the next step's listener on
                        // nextButton and advances state; any state without a case only dismisses.
                        switch (state) {
                            case "S_DOWNLOAD":
                                titleView.setText(getString(R.string.install_title));
                                descView.setText(getString(R.string.install_desc));
                                nextButton.setText(getString(R.string.btn_install));
                                nextButton.setOnClickListener(new InstallClickListener(InfoActivity.this));
                                state = "S_INSTALL";
                                break;
                            case "S_INSTALL":
                                titleView.setText(getString(R.string.check_title));
                                descView.setText(getString(R.string.check_desc));
                                nextButton.setText(getString(R.string.btn_check));
                                nextButton.setOnClickListener(new CheckClickListener(InfoActivity.this));

                                // Copy the bundled asset files into the downloads folder
                                AssetCopier copier = new AssetCopier(InfoActivity.this);
                                // The copy loop below is written inline from the copier's fields,
                                // using its listAssets and copy helpers and reporting to a
                                // DownloadProgressListener on this activity.
                                copier.assetFolder = "data";
                                copier.targetFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                                copier.listener = new DownloadProgressListener(InfoActivity.this);
                                Context context = copier.context;
                                String subDir = copier.assetFolder;
                                String baseDir = copier.targetFolder;
                                // Fallbacks are an empty asset folder and the app's private files
                                // directory; both fields are set just above, so neither applies
                                // here.
                                if (subDir == null) {
                                    subDir = "";
                                }
                                if (baseDir == null) {
                                    baseDir = context.getFilesDir().getAbsolutePath();
                                }
                                ArrayList<String> assets = copier.listAssets(context, subDir, null);
                                if (copier.listener != null) {
                                    Log.d(((DownloadProgressListener) copier.listener).activity.logTag, "pending: " + assets.toString());
                                }
                                HashMap<File, Boolean> copiedFiles = new HashMap<>();
                                int size = assets.size();
                                boolean completed = true;
                                // Each asset is written to baseDir + "/" + its asset path.
                                // Progress is (i + 1) * 100 / size in integer math, so 3 assets
                                // report 33, 66 and 100. With no assets the loop is skipped,
                                // completed stays true and nothing is added.
                                for (int i = 0; i < size; i++) {
                                    String asset = assets.get(i);
                                    String path = baseDir + "/" + asset;
                                    File file;
                                    if (path != null && path.trim().length() != 0) {
                                        file = new File(path);
                                    } else {
                                        file = null;
                                    }
                                    try {
                                        // A copy that returns false, or an IOException from
                                        // opening or copying, ends the loop; only the exception
                                        // path calls onError. Files written before the stop stay
                                        // on disk but never reach selectedFiles.
                                        if (file == null || !copier.copy(file, context.getAssets().open(asset))) {
                                            completed = false;
                                            break;
                                        }
                                        if (copier.listener != null) {
                                            copier.listener.onProgress(copier, file, (i + 1) * 100 / size);
                                        }
                                    } catch (IOException e) {
                                        if (copier.listener != null) {
                                            copier.listener.onError(copier, e);
                                        }
                                        completed = false;
                                        break;
                                    }
                                    // A file is recorded only after its copy and progress report
                                    // succeed.
                                    copiedFiles.put(file, Boolean.TRUE);
                                }
                                // Copied files reach selectedFiles only when every asset
                                // succeeded; HashMap iteration order is not insertion order, so
                                // the files may be listed in any order.
                                if (completed && copier.listener != null) {
                                    DownloadProgressListener listener = (DownloadProgressListener) copier.listener;
                                    Log.d(listener.activity.logTag, "completed: " + copiedFiles.toString());
                                    for (Map.Entry<File, Boolean> entry : copiedFiles.entrySet()) {
                                        Log.e("INFO", entry.getKey().toString());
                                        listener.activity.selectedFiles.add(entry.getKey());
                                    }
                                }

                                // The state advances to S_CHECK whether or not the copy completed.
                                state = "S_CHECK";
                                break;
                            case "S_CHECK":
                                titleView.setText(getString(R.string.run_title));

                                // Builds an HTML list for run_desc; two files give "<br><br><b>1.
                                // pathA</b><br><b>2. pathB</b><br><br><br>", and an empty list
                                // leaves just the line breaks.
                                String desc = "<br><br>";
                                for (int i = 0; i < selectedFiles.size(); i++)
                                    desc += "<b>" + (i + 1) + ". " + selectedFiles.get(i).getPath() + "</b><br>";
                                desc += "<br><br>";
                                descView.setText(Html.fromHtml(getString(R.string.run_desc, desc)));
                                nextButton.setText(getString(R.string.btn_run));
                                // S_RUN has no case in this switch, so any later close only
                                // dismisses the dialog.
                                nextButton.setOnClickListener(new RewardClickListener(InfoActivity.this));
                                state = "S_RUN";
                                break;
                        }
                    }
                });
                // Both buttons come back only here, after the run reaches 100.
                nextButton.setEnabled(true);
                dialogButton.setEnabled(true);
            }
        }
    };

    /**
     * Choosing cancel or later in the rating dialog triggers nothing in this activity.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    public void onPositiveButtonClicked(int rate, String text) {
        // Only a rating of 4 or 5 opens the store page. The market: URI is tried first, and if no
        // app can handle it (ActivityNotFoundException) the web store URL opens instead.
        if (rate >= 4) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    public void openPackFile(File file) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // FileProvider builds a content URI from this authority; the authority must match a
        // provider declared in the manifest, and the file must sit under one of its configured
        // paths.
        Uri uri = FileProvider.getUriForFile(this, "com.pe.union.hypixel.server.map.provider", file);
        intent.setType(".mcpack");
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // The MIME type comes from the URI's extension, and text/plain is used when MimeTypeMap
        // knows none; setDataAndType then sets the URI and that type on the intent.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null)
            type = "text/plain";
        intent.setDataAndType(uri, type);
        startActivity(Intent.createChooser(intent, "Open withh"));
    }
}
