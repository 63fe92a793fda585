/* Stand-in for Google Mobile Ads' ad listener: closed b(), failed c(code), loaded f(), opened g(). */
package a.c.b.d.a;

public abstract class b_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void f() {
    }

    public void g() {
    }
}
