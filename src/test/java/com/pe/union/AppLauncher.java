/*
 * Drives the app as a person would. run starts the launch activity and then, for each tap, calls
 * press followed by settle. settle advances the main looper, opens the activities the app started,
 * finishes every WebView page that PageShadow recorded and prints the screen once it stops
 * changing. The activities list is a stack whose top is what screen and press see. pages maps each
 * WebView to its URL, and press can only follow links in pages that settle has already recorded.
 */
package com.pe.union;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays Android for the app, as its launcher would start it, and the person in front of it: it
 * prints each screen and presses the taps given in -Dtaps, a comma-separated list of texts.
 * Run by the README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLauncher.PageShadow.class)
public class AppLauncher {
    /** Records each WebView asked to load a page, so that the launcher can finish loading it. */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        /**
         * Static, because Robolectric creates one shadow per WebView and settle reads them all.
         * settle empties the list after each pass.
         */
        static final List<WebView> loading = new ArrayList<>();
        @RealObject
        WebView webView;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The super call keeps the shadow's last loaded URL, which settle reads back.
            super.loadUrl(url);
            loading.add(webView);
        }
    }

    private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]+)\">([^<]+)</a>");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last entry is the activity on top of the stack, the one current() returns.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final Map<WebView, String> pages = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        // The app writes into the public Downloads folder, which must lie under external storage
        // as it does on a device.
        Main.keepPublicFoldersInExternalStorage();
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // With no property the split gives one empty entry, which the blank check skips. An entry
        // such as " Allow " is trimmed to Allow.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                System.out.println("\n> tap \"" + tap.trim() + "\"");
                if (!press(tap.trim())) {
                    System.out.println("(nothing to tap called \"" + tap.trim() + "\")");
                }
                settle();
            }
        }
    }

    /**
     * An intent for a component of this package becomes a real activity pushed on the stack. A
     * permission request is dropped, because screen() draws it from the shadow instead. Any other
     * intent leaves the app and is only printed.
     */
    private void startActivity(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            // setup() runs create, start and resume. Class.forName throws if the manifest names a
            // class missing from the classpath.
            activities.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get());
            return;
        }
        if (intent.getAction().equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
            return;
        }
        // A chooser is unwrapped, so the printed action and data are those of the intent inside
        // it, prefixed by the chooser's title.
        Intent shown = intent.getAction().equals(Intent.ACTION_CHOOSER) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        System.out.println("\n* The app sends out " + (shown == intent ? "" : "a chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\" for ")
                + shown.getAction() + " " + shown.getData() + (shown.getType() == null ? "" : " (" + shown.getType() + ")"));
    }

    /** Runs the main looper until the screen has not changed for a second and no worker thread runs. */
    private void settle() throws Exception {
        String last = null;
        long quietSince = 0;
        // The loop gives up after 60 seconds of real time and prints whatever screen it last saw.
        // Each pass sleeps 50 ms so that worker threads can make progress.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Moves the paused looper's clock 50 ms forward, so delayed posts such as timers come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<Intent> started = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                // getNextStartedActivity hands back the latest start first, so inserting at index
                // 0 restores the order in which the app started them.
                started.add(0, intent);
            }
            for (Intent intent : started) {
                startActivity(intent);
            }
            // Popping finished activities makes the one below become current, as Back would.
            activities.removeIf(Activity::isFinishing);
            for (WebView webView : PageShadow.loading) {
                String url = shadowOf(webView).getLastLoadedUrl();
                pages.put(webView, url);
                // Robolectric's WebView never finishes a page by itself, so the launcher calls the
                // client's onPageFinished and remembers the URL for describe and press.
                shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            }
            // Clearing the list means each load is finished exactly once.
            PageShadow.loading.clear();
            String screen = screen();
            if (!screen.equals(last)) {
                last = screen;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000 && !workerRunning()) {
                break;
            }
        }
        System.out.print(last);
    }

    private static boolean workerRunning() {
        // new Thread() without a name gets a name of the form Thread-N, so only such unnamed
        // threads count as app work here.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().matches("Thread-\\d+") && t.isAlive());
    }

    private Activity current() {
        // The list must not be empty, or this throws.
        return activities.get(activities.size() - 1);
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        // getShownDialogs also returns dialogs that have since been closed, so only those still
        // showing are kept. Adding each at index 0 puts the most recently shown dialog first,
        // which press relies on to try the top dialog first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    private String screen() throws Exception {
        StringBuilder out = new StringBuilder("\n== " + current().getClass().getSimpleName() + " ==\n");
        describe(current().getWindow().getDecorView(), out);
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request != null) {
            // The pending permission request is printed as two buttons whose texts are the taps
            // that press answers.
            out.append("Asks for ").append(Arrays.toString(request.requestedPermissions)).append(": [Allow] [Deny]\n");
        }
        for (Dialog dialog : dialogs()) {
            out.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) throws Exception {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView && pages.containsKey(view)) {
            String html = page(pages.get(view));
            // For example, <p>Read <a href="x">Terms</a></p> followed by an indented <p>Ok</p>
            // line becomes "Read [Terms]\nOk". Links become bracketed text, the other tags are
            // dropped, and whitespace around each line break collapses to a single newline.
            out.append(html.replaceAll("<a [^>]*>([^<]*)</a>", "[$1]").replaceAll("<[^>]+>", "").replaceAll("\\s*\n\\s*", "\n").trim()).append('\n');
        } else if (view instanceof Button) {
            // This branch must come before the TextView branch, because Button extends TextView.
            // Disabled buttons are marked.
            out.append('[').append(((Button) view).getText()).append(view.isEnabled() ? "]\n" : "] (disabled)\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty text views print nothing and are not descended into.
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.append("(picture)\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String page(String url) throws Exception {
        try (InputStream in = app.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Taps are tried in order: a pending permission prompt first, then the open dialogs from top
     * to bottom, then the current activity's window.
     */
    private boolean press(String text) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request != null && (text.equals("Allow") || text.equals("Deny"))) {
            // The array starts filled with zeros, which equals PERMISSION_GRANTED, so Allow only
            // needs to grant the permissions in the shadow so that later permission checks agree.
            int[] results = new int[request.requestedPermissions.length];
            if (text.equals("Allow")) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            // The answer goes straight to the activity's callback, as the system permission dialog
            // would deliver it.
            current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }
        for (Dialog dialog : dialogs()) {
            if (press(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return press(current().getWindow().getDecorView(), text);
    }

    private boolean press(View view, String text) throws Exception {
        if (view instanceof WebView && pages.containsKey(view)) {
            // The first anchor whose text equals the tap wins. Its href goes to the client's
            // shouldOverrideUrlLoading as a real tap would, and the return value is ignored.
            for (Matcher link = LINK.matcher(page(pages.get(view))); link.find(); ) {
                if (link.group(2).equals(text)) {
                    shadowOf((WebView) view).getWebViewClient().shouldOverrideUrlLoading((WebView) view, link.group(1));
                    return true;
                }
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            // performClick gives false when the view has no click listener, and the caller then
            // goes on to the next sibling.
            return view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
