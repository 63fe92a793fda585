/*
 * Stand-in for the consent SDK's form: a dialog holding a WebView. The page finishing marks the
 * form LOADED and calls listener.onConsentFormLoaded(); a link to consent://personalized or
 * consent://non_personalized stores that status, closes the dialog and calls
 * listener.onConsentFormClosed(..).
 */
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

public class ConsentForm {
    public enum LoadState {
        NOT_READY, LOADING, LOADED
    }

    public LoadState loadState = LoadState.NOT_READY;
    public final ConsentFormListener listener;
    public final Context context;
    public final Dialog dialog;
    public final WebView webView;

    public ConsentForm(Builder builder, Object unused) {
        context = builder.context;
        listener = builder.listener;
        dialog = new Dialog(context);
        webView = new WebView(context);
        dialog.setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadState == LoadState.LOADING) {
                    loadState = LoadState.LOADED;
                    listener.onConsentFormLoaded();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("consent://")) {
                    return false;
                }
                ConsentStatus status = ConsentStatus.valueOf(url.substring("consent://".length()).toUpperCase());
                ConsentInformation.getInstance(context).setConsentStatus(status);
                dialog.dismiss();
                listener.onConsentFormClosed(status, false);
                return true;
            }
        });
    }

    public static class Builder {
        final Context context;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;

        /**
         * The privacy URL is ignored in this stub, unlike the consent SDK, whose form uses it for
         * its privacy policy link.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }
    }
}
