/*
 * Copy listener that logs asset-copy errors and progress under the activity's log tag, and passes
 * each progress value on to the activity's progress display.
 */
package app.ads;

import a.h.a.AssetCopier;
import a.h.a.CopyListener;

import android.util.Log;

import com.pe.union.InfoActivity;

import java.io.File;

public class DownloadProgressListener implements CopyListener {
    public final InfoActivity activity;

    public DownloadProgressListener(final InfoActivity activity) {
        this.activity = activity;
    }

    public void onError(AssetCopier copier, Throwable e) {
        // Errors are only logged here; the progress display is neither reset nor closed.
        Log.d(activity.logTag, "error: " + e);
    }

    public void onProgress(AssetCopier copier, File currentFile, int progress) {
        Log.d(activity.logTag, "progress: " + progress + "-->currentFile:" + currentFile.getName());
        activity.updateProgress(progress);
    }
}
