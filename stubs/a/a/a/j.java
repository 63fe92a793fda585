/* Replacement for the rating dialog library's text: a the text, b its string id when set. */
package a.a.a;

import java.io.Serializable;

public class j implements Serializable {
    public String a;
    public int b;
}
