/*
 * Static setters for a text view's size and a list's adapter.
 */
package app.util;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Setters the bindings apply to their views. */
public final class ViewUtils {
    /** Text size in sp. */
    public static void applyTextSize(TextView textView, int size) {
        // The int is passed to setTextSize, whose default unit is sp, so 14 gives 14sp.
        textView.setTextSize(size);
    }

    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Replaces any adapter the list had; passing null detaches it.
        recyclerView.setAdapter(adapter);
    }
}
