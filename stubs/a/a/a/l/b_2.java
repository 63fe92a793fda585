/* Replacement for the rating dialog library's listener: d() cancel, k() later, i(..) submit. */
package a.a.a.l;

public interface b_2 {
    void d();

    void k();

    void i(int rate, String text);
}
