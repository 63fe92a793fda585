/* Replacement for the permissions library's handler: b() once every permission is granted. */
package a.e.a.a;

public abstract class a_2 {
    public abstract void b();
}
