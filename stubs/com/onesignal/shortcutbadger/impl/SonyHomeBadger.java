/*
 * Replacement for the Sony launcher badger of the ShortcutBadger library, as this app's
 * LauncherBadger: the count goes into the Sony home's badge provider.
 */
package com.onesignal.shortcutbadger.impl;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.badge.BadgeException;
import app.badge.LauncherBadger;
import app.badge.sony.SonyBadgeQueryHandler;

import java.util.Arrays;
import java.util.List;

public class SonyHomeBadger implements LauncherBadger {
    public static final Uri BADGE_URI = Uri.parse("content://com.sonymobile.home.resourceprovider/badge");

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    }

    @Override
    public void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        ContentValues values = new ContentValues();
        values.put("badge_count", badgeCount);
        values.put("package_name", componentName.getPackageName());
        values.put("activity_name", componentName.getClassName());
        // Always inserts into the provider; ShortcutBadger's Sony badger falls back to a broadcast
        // when that provider is missing.
        try {
            new SonyBadgeQueryHandler(this, context.getContentResolver()).startInsert(0, null, BADGE_URI, values);
        } catch (RuntimeException e) {
            throw new BadgeException("Unable to set the Sony badge count", e);
        }
    }
}
