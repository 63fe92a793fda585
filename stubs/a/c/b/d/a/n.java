/* Stand-in for Google Mobile Ads' request configuration; a and b are the child and under-age tags. */
package a.c.b.d.a;

import java.util.List;

public class n {
    public final int a;
    public final int b;

    public n(int a, int b, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
        this.a = a;
        this.b = b;
    }
}
