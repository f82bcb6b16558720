/*
 * Suggestion text with its highlight range, where a start of -1 means none.
 */
package com.norvalia.kmpautotextview;

import java.io.Serializable;

public final class SuggestionItem implements Serializable {
    public int end;
    public int start;
    public String text;

    public SuggestionItem() {
    }
}
