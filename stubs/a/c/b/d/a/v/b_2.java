/* Stand-in for Google Mobile Ads' initialization status. */
package a.c.b.d.a.v;

public class b_2 {
}
