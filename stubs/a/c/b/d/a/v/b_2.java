package a.c.b.d.a.v;

/** Stand-in for Google Mobile Ads' initialization status. */
public class b_2 {
}
