/* Replacement for the rating dialog library's argument check. */
package a.a.a.k;

public class a_2 {
    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
