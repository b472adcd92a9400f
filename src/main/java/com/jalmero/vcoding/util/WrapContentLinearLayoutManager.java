package com.jalmero.vcoding.util;

import recycler.LayoutState;
import recycler.ViewRecycler;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(final Context context) {
        super(context);
    }

    /**
     * The requested value is ignored; super always receives 0.
     */
    @Override
    public final void X0(int orientation) {
        super.X0(0);
    }

    @Override
    public final void a0(final ViewRecycler recycler, final LayoutState state) {
        // An IndexOutOfBoundsException from this pass is logged and dropped instead of propagating
        // to the caller.
        try {
            super.a0(recycler, state);
        } catch (final IndexOutOfBoundsException ex) {
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
