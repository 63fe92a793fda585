/*
 * Replacement for the rating dialog library's settings. a_6 is the number of stars, b the default
 * rating, c/d/e the submit, cancel and later buttons, f_3 the title, g the description, j whether a
 * comment may be typed, k the star colour, l/m/n/q other colours, s one note for each star.
 * Arguments left null take their defaults; bit 0 of the mask takes a_6's default.
 */
package a.a.a;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {
    public int a_6;
    public int b;
    public j c;
    public j d;
    public j e;
    public j f_3;
    public j g;
    public boolean j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int q;
    public ArrayList<String> s;

    public b_2(int a_6, int b, j c, j d, j e, j f_3, j g, String h, String i, boolean j, int k, int l, int m,
               int n, int o, int p, int q, int r, ArrayList<String> s, Object t, Object u, int mask) {
        this.a_6 = (mask & 1) != 0 ? 6 : a_6;
        this.b = b;
        this.c = text(c);
        this.d = text(d);
        this.e = text(e);
        this.f_3 = text(f_3);
        this.g = text(g);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.q = q;
        this.s = s != null ? s : new ArrayList<>();
    }

    private static j text(j given) {
        return given != null ? given : new j();
    }
}
