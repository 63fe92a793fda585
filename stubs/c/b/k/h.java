package c.b.k;

import c.k.a.e_2;

/** Replacement for the support library's compat activity. */
public class h extends e_2 {
}
