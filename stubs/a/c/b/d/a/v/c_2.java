package a.c.b.d.a.v;

/** Stand-in for Google Mobile Ads' initialization listener. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
