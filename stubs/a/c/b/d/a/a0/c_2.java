/* Stand-in for Google Mobile Ads' rewarded ad load callback: b() loaded, a(code) failed. */
package a.c.b.d.a.a0;

public abstract class c_2 {
    public void b() {
    }

    public void a(int errorCode) {
    }
}
