/*
 * Splits a MultiAutoCompleteTextView's text on spaces. A token starts after the last space before
 * the cursor and always runs to the end of the text. A chosen completion gets one trailing space
 * added unless it already ends with one.
 */
package com.garralia.search.database;

import android.widget.MultiAutoCompleteTextView;

public final class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    public final CharSequence terminateToken(CharSequence text) {
        if (text.charAt(text.length() - 1) != ' ') {
            return text + " ";
        }
        return text;
    }

    public final int findTokenEnd(CharSequence text, int cursor) {
        return text.length();
    }

    public final int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        // Example: for "foo bar" with the cursor at 7, the loop walks back to 4, the 'b' just
        // after the space.
        while (i > 0 && text.charAt(i - 1) != ' ') {
            i--;
        }
        while (i < cursor && text.charAt(i) == ' ') {
            i++;
        }
        return i;
    }
}
