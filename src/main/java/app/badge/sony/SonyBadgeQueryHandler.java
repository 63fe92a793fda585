/*
 * Asynchronous query handler bound to the given ContentResolver, keeping the default callbacks of
 * AsyncQueryHandler.
 */
package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {


    public SonyBadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
        super(cr);
    }



}
