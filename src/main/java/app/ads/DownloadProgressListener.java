package app.ads;

import a.h.a.a_2;
import a.h.a.b_2;

import android.util.Log;

import com.pe.union.InfoActivity;

import java.io.File;

public class DownloadProgressListener implements b_2 {
    public final InfoActivity activity;

    public DownloadProgressListener(final InfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only logged; the activity's progress is not touched.
     */
    public void a(a_2 download, Throwable e) {
        Log.d(activity.logTag, "error: " + e);
    }

    public void b(a_2 download, File currentFile, int progress) {
        Log.d(activity.logTag, "progress: " + progress + "-->currentFile:" + currentFile.getName());
        // Progress is passed to the activity unchanged.
        activity.updateProgress(progress);
    }
}
