/*
 * Robolectric tests of InfoActivity's step-by-step flow, whose steps are kept as the strings
 * S_DOWNLOAD, S_INSTALL, S_CHECK and S_RUN in its state field. Most tests jump straight to a step
 * by setting the activity's public fields (state, counter, selectedFiles) and then clicking the
 * next button or calling a listener directly. Long steps open a progress dialog that
 * runProgressDialog drives to its end. The last test answers the rating dialog that the activity
 * shows on start.
 */
package com.pe.union;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import app.ads.CheckClickListener;
import app.ads.InstallClickListener;
import app.ads.RewardClickListener;

import com.pe.union.hypixel.server.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each method, so every test gets its own activity,
     * already created and resumed.
     */
    private final InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

    /** Runs the open progress dialog to 100 and closes it. */
    private void runProgressDialog() throws InterruptedException {
        // The first click starts the progress and the second closes the dialog. In between, the
        // looper runs until the button's text turns into the close label, for up to 20 seconds.
        info.dialogButton.performClick();
        Main.until(() -> info.dialogButton.getText().toString().equals(info.getString(R.string.btn_close)));
        info.dialogButton.performClick();
        assertFalse(info.dialog.isShowing());
    }

    private byte[] asset(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void eachTapShowsTheNextContentStepThenTheDownloadStep() {
        assertEquals(info.getString(R.string.instruction_title), info.titleView.getText().toString());
        // Three pictures means the test expects exactly three content steps, and step i must show
        // title i, description i and picture i.
        int[] pictures = {R.drawable.p0, R.drawable.p1, R.drawable.p2};
        for (int i = 0; i < pictures.length; i++) {
            info.nextButton.performClick();
            assertEquals(info.contentTitles[i], info.titleView.getText().toString());
            assertEquals(info.contentDescs[i], info.descView.getText().toString());
            assertEquals(pictures[i], shadowOf(info.imageView.getDrawable()).getCreatedFromResId());
        }
        // The fourth click, after the three content steps, moves on to the download step.
        info.nextButton.performClick();
        assertEquals("S_DOWNLOAD", info.state);
        assertEquals(info.getString(R.string.download_title), info.titleView.getText().toString());
        assertEquals(View.GONE, info.imageView.getVisibility());
    }

    @Test
    public void downloadWithThePermissionRunsTheProgressAndReachesTheInstallStep() throws Exception {
        // Setting counter to the number of content titles skips the content steps, so a single
        // click reaches the download step.
        info.counter = info.contentTitles.length;
        info.nextButton.performClick();
        // Granting before the second click lets the download start without asking for the
        // permissions.
        shadowOf(app).grantPermissions(info.permissions);
        info.nextButton.performClick();
        assertTrue(info.dialog.isShowing());
        runProgressDialog();
        assertEquals(100, info.progressBar.getProgress());
        assertEquals("S_INSTALL", info.state);
        assertEquals(info.getString(R.string.btn_install), info.nextButton.getText().toString());
    }

    @Test
    public void installCopiesEveryPackIntoDownloadsAndSelectsThem() throws Exception {
        info.state = "S_INSTALL";
        new InstallClickListener(info).onClick(info.nextButton);
        runProgressDialog();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The check expects exactly two packs under assets/data. Each must be selected and copied
        // byte for byte to Downloads/data under the same name.
        assertEquals(2, info.selectedFiles.size());
        for (String pack : app.getAssets().list("data")) {
            File copy = new File(downloads, "data/" + pack);
            assertTrue(info.selectedFiles.contains(copy));
            assertArrayEquals(asset("data/" + pack), Files.readAllBytes(copy.toPath()));
        }
        assertEquals("S_CHECK", info.state);
    }

    @Test
    public void checkListsTheSelectedFilesInTheRunStep() throws Exception {
        info.state = "S_CHECK";
        // The files need not exist. The check step lists them numbered in the order they were
        // added, for example "1. …map.mcpack\n2. …textures.mcpack".
        info.selectedFiles.add(new File("/sdcard/Download/data/map.mcpack"));
        info.selectedFiles.add(new File("/sdcard/Download/data/textures.mcpack"));
        new CheckClickListener(info).onClick(info.nextButton);
        runProgressDialog();
        assertTrue(info.descView.getText().toString().contains(
                "1. /sdcard/Download/data/map.mcpack\n2. /sdcard/Download/data/textures.mcpack"));
        assertEquals(info.getString(R.string.btn_run), info.nextButton.getText().toString());
        assertEquals("S_RUN", info.state);
    }

    @Test
    public void runWithoutARewardedAdOpensEachPackThroughAChooserOnTheNextTap() throws Exception {
        // The pack is written into Downloads, which must lie under external storage as on a
        // device, so that the app can hand it out through a content URI.
        Main.keepPublicFoldersInExternalStorage();
        File pack = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "map.mcpack");
        Files.write(pack.toPath(), asset("data/map.mcpack"));
        info.selectedFiles.add(pack);
        info.nextButton.setOnClickListener(new RewardClickListener(info));
        info.nextButton.performClick();
        // No rewarded ad loads in the test, so the first tap starts nothing and only the second
        // tap opens the chooser.
        assertNull(shadowOf(app).getNextStartedActivity());
        info.nextButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The receiving app must be granted read access, and the stream URI must open through the
        // content resolver to the same bytes as the asset.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = open.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(asset("data/map.mcpack"), in.readAllBytes());
        }
    }

    /** Picks a star count in the rating dialog shown at the start and submits it. */
    private Intent rate(InfoActivity activity, int stars) {
        // The rating dialog is assumed to be the latest dialog shown since the activity started.
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom view's first child holds the stars in order, so 4 stars clicks the child at
        // index 3.
        ViewGroup custom = rating.findViewById(android.R.id.custom);
        ((ViewGroup) custom.getChildAt(0)).getChildAt(stars - 1).performClick();
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the submit button, so any started intent has been
        // recorded.
        shadowOf(activity.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fourStarsOpenTheStorePageAndThreeOpenNothing() {
        assertEquals("market://details?id=" + app.getPackageName(), rate(info, 4).getDataString());
        // A second activity is needed because the first one's rating dialog is already answered.
        InfoActivity again = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertNull(rate(again, 3));
    }
}
