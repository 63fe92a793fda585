/* Stand-in for Google Mobile Ads' initialization listener. */
package a.c.b.d.a.v;

public interface c_2 {
    void a(b_2 initializationStatus);
}
