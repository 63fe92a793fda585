/* Stand-in for Google Mobile Ads' object wrapper, handing an object to the remote side. */
package a.c.b.d.e;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
