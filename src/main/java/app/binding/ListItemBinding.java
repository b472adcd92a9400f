/*
 * Wires one list row's click handling and text sizes to a ModeSelectViewModel. The constructor
 * maps the inflated layout, creates four ItemClickListener objects with source ids 1 to 4 and
 * marks bit 2. The first executeBindings pass then attaches those listeners and applies the text
 * sizes. Clicks come back through onClick, which forwards the clicked view to the current view
 * model. No observable is registered, so after the first pass nothing in this class marks the
 * binding dirty again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.ClickHandlerHost;
import app.ui.ItemClickListener;
import app.util.ViewUtils;
import app.voice.control.ModeSelectViewModel;

import com.jalmero.vcoding.R;

public final class ListItemBinding extends ListItemBindingBase implements ClickHandlerHost {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ItemClickListener contentClickListener;
    public final ItemClickListener countClickListener;
    public final ItemClickListener iconClickListener;
    public long dirtyFlags;
    public final ItemClickListener rootClickListener;

    static {
        // Each entry maps a view id to its slot in the mapBindings array. Slots run 9 to 32, so the
        // size 33 passed there must stay one above the highest slot. Slots 0 to 8 hold the views
        // that are kept in fields.
        VIEW_ID_MAP.put(R.id.guideline_0109, 9);
        VIEW_ID_MAP.put(R.id.guideline_0108, 10);
        VIEW_ID_MAP.put(R.id.guideline_010a, 11);
        VIEW_ID_MAP.put(R.id.guideline_0107, 12);
        VIEW_ID_MAP.put(R.id.guideline_0162, 13);
        VIEW_ID_MAP.put(R.id.guideline_0163, 14);
        VIEW_ID_MAP.put(R.id.guideline_00f8, 15);
        VIEW_ID_MAP.put(R.id.guideline_00f7, 16);
        VIEW_ID_MAP.put(R.id.guideline_00f9, 17);
        VIEW_ID_MAP.put(R.id.guideline_00f6, 18);
        VIEW_ID_MAP.put(R.id.guideline_00c2, 19);
        VIEW_ID_MAP.put(R.id.guideline_00c1, 20);
        VIEW_ID_MAP.put(R.id.guideline_0105, 21);
        VIEW_ID_MAP.put(R.id.guideline_0104, 22);
        VIEW_ID_MAP.put(R.id.guideline_0106, 23);
        VIEW_ID_MAP.put(R.id.guideline_0103, 24);
        VIEW_ID_MAP.put(R.id.guideline_00fc, 25);
        VIEW_ID_MAP.put(R.id.guideline_00fb, 26);
        VIEW_ID_MAP.put(R.id.guideline_00fd, 27);
        VIEW_ID_MAP.put(R.id.guideline_00fa, 28);
        VIEW_ID_MAP.put(R.id.guideline_0130, 29);
        VIEW_ID_MAP.put(R.id.guideline_0131, 30);
        VIEW_ID_MAP.put(R.id.guideline_012e, 31);
        VIEW_ID_MAP.put(R.id.guideline_012f, 32);
    }

    public ListItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 33, VIEW_ID_MAP));
    }

    private ListItemBinding(View view, Object[] views) {
        // Slot mapping: 6 is rootLayout, 3 contentLayout, 2 iconView, 7 titleView, 8 subtitleView,
        // 4 priceView, 5 dateView and 1 countView; slot 0 is the outer layout, which gets no
        // field.
        super(view, (ConstraintLayout) views[6], (ConstraintLayout) views[3], (ImageView) views[2], (TextView) views[7], (TextView) views[8], (TextView) views[4], (TextView) views[5], (TextView) views[1]);
        // Layout guidelines that have no field in this binding
        Guideline guideline20 = (Guideline) views[20];
        Guideline guideline19 = (Guideline) views[19];
        Guideline guideline18 = (Guideline) views[18];
        Guideline guideline16 = (Guideline) views[16];
        Guideline guideline15 = (Guideline) views[15];
        Guideline guideline17 = (Guideline) views[17];
        Guideline guideline28 = (Guideline) views[28];
        Guideline guideline26 = (Guideline) views[26];
        Guideline guideline25 = (Guideline) views[25];
        Guideline guideline27 = (Guideline) views[27];
        Guideline guideline24 = (Guideline) views[24];
        Guideline guideline22 = (Guideline) views[22];
        Guideline guideline21 = (Guideline) views[21];
        Guideline guideline23 = (Guideline) views[23];
        Guideline guideline12 = (Guideline) views[12];
        Guideline guideline10 = (Guideline) views[10];
        Guideline guideline9 = (Guideline) views[9];
        Guideline guideline11 = (Guideline) views[11];
        Guideline guideline31 = (Guideline) views[31];
        Guideline guideline32 = (Guideline) views[32];
        Guideline guideline29 = (Guideline) views[29];
        Guideline guideline30 = (Guideline) views[30];
        Guideline guideline13 = (Guideline) views[13];
        Guideline guideline14 = (Guideline) views[14];
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find the nine mapped views, then setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        super.setRootTag(view);
        // Source ids are root 4, icon 2, content 3 and count 1. onClick forwards all four the same
        // way, so the view passed to ModeSelectViewModel.onClick is what tells them apart.
        this.rootClickListener = new ItemClickListener(this, 4);
        this.iconClickListener = new ItemClickListener(this, 2);
        this.contentClickListener = new ItemClickListener(this, 3);
        this.countClickListener = new ItemClickListener(this, 1);
        // Only bit 2 is pending after construction, so the first executeBindings() pass attaches
        // the listeners and text sizes once.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        ModeSelectViewModel viewModel;
        // Ids 1 to 4 each take the same path: read the view model at click time and call its
        // onClick with the view. An unknown id or a null view model does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                    viewModel = this.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                } else {
                    viewModel = this.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                }
            } else {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel == null) {
                return;
            }
        }
        viewModel.onClick(view);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only in the constructor, so listeners and sizes are applied once. No view
        // reads the view model here; onClick reads the field when a click arrives, so replacing
        // the view model needs no rebind.
        if ((flags & 2L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.contentLayout.setOnClickListener(this.contentClickListener);
            this.iconView.setOnClickListener(this.iconClickListener);
            // Sizes go through ViewUtils.applyTextSize with the numbers given: title and price
            // share one size, subtitle and date another, and count a third.
            ViewUtils.applyTextSize(this.titleView, 16);
            ViewUtils.applyTextSize(this.subtitleView, 24);
            ViewUtils.applyTextSize(this.priceView, 16);
            ViewUtils.applyTextSize(this.dateView, 24);
            ViewUtils.applyTextSize(this.countView, 32);
            this.countView.setOnClickListener(this.countClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, because with zero observable slots nothing is registered that could report
        // a change.
        return false;
    }
}
