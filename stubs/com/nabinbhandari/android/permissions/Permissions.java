/*
 * Replacement for the permissions library's check: with every permission granted the handler's
 * onGranted() runs at once; otherwise PermissionsActivity asks the user and runs it once all are
 * granted.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Permissions {
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsActivity.handler = handler;
                context.startActivity(new Intent(context, PermissionsActivity.class)
                        .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        handler.onGranted();
    }
}
