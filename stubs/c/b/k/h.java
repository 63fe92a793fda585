/* Replacement for the support library's compat activity. */
package c.b.k;

import c.k.a.e_2;

public class h extends e_2 {
}
