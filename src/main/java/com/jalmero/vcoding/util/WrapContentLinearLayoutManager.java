/*
 * A LinearLayoutManager that always lays out horizontally. It catches IndexOutOfBoundsException
 * during child layout and logs it instead of letting the layout pass crash.
 */
package com.jalmero.vcoding.util;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    /**
     * Passing VERTICAL here still gives a horizontal layout, because the LinearLayoutManager
     * constructor calls setOrientation, which this class overrides. The one-argument constructor
     * goes the same way, so its default orientation also ends up horizontal.
     */
    public WrapContentLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(final Context context) {
        super(context);
    }

    /**
     * The requested value is ignored; super always receives HORIZONTAL.
     */
    @Override
    public final void setOrientation(int orientation) {
        super.setOrientation(HORIZONTAL);
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught, so any other exception from the layout
            // pass still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException ex) {
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
