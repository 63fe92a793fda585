/*
 * A single test checks that SonyHomeBadger, used through the LauncherBadger type, writes one row
 * into the Sony badge provider. The row must carry the count, the package name and the activity's
 * class name for the given component.
 */
package app.badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;
import com.pe.union.InfoActivity;
import com.pe.union.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SonyHomeBadgerTest {
    @Test
    public void aCountReachesTheSonyBadgeProviderForTheComponent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LauncherBadger badger = new SonyHomeBadger();
        badger.setBadgeCount(app, new ComponentName(app, InfoActivity.class), 3);
        // The insert need not happen on the calling thread, so Main.until runs the main looper
        // until the resolver's shadow records an insert, and fails after 20 seconds.
        Main.until(() -> !shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        // Only the first recorded insert is checked, so a later second insert would go unnoticed.
        assertEquals(SonyHomeBadger.BADGE_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(3, (int) values.getAsInteger("badge_count"));
        assertEquals(app.getPackageName(), values.getAsString("package_name"));
        assertEquals(InfoActivity.class.getName(), values.getAsString("activity_name"));
    }
}
