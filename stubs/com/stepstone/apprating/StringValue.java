/* Replacement for the rating dialog library's text: the text, or its string id when set. */
package com.stepstone.apprating;

import java.io.Serializable;

public class StringValue implements Serializable {
    public String text;
    public int textResId;
}
