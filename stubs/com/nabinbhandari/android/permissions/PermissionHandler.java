/* Replacement for the permissions library's handler: onGranted() once every permission is granted. */
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
