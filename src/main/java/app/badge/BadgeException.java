/*
 * Checked exception thrown by LauncherBadger.setBadgeCount, with or without a cause.
 */
package app.badge;

public class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String message, Exception ex) {
        super(message, ex);
    }

}
