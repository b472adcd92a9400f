/*
 * A static wrapper that puts the given text on a text view.
 */
package app.util;

import android.widget.TextView;

public final class TextBinder {
    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }
}
