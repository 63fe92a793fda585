/*
 * Each implementation lists package names and sets a component's badge count, failing with
 * BadgeException.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface LauncherBadger {

    List<String> getPackageNames();

    void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException;

}
