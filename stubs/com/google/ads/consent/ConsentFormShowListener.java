/* Stand-in for the consent SDK's show listener of the form's dialog: it tells the form's listener. */
package com.google.ads.consent;

import android.content.DialogInterface;

public class ConsentFormShowListener implements DialogInterface.OnShowListener {
    private final ConsentForm form;

    public ConsentFormShowListener(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.onConsentFormOpened();
    }
}
