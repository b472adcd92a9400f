/*
 * Connects two seek bars to a ButtonViewModel. The first shows the stored speed level and reports
 * changes to speedListener; the second shows the distance level and reports to distanceListener.
 * Both levels come from the AppConfig held in the view model's holder. The constructor maps the
 * layout and marks bit 2, so the first executeBindings pass attaches click listeners and text
 * sizes, and any pass with bit 1 or 2 resets seek bar listeners and progress. Clicks on the icon
 * and subtitle come back through onClick to the view model. No observable is registered, so config
 * changes are not watched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.measurement.ValueHolder;
import app.model.AppConfig;
import app.ui.ClickHandlerHost;
import app.ui.ItemClickListener;
import app.util.ViewUtils;
import app.voice.control.ButtonViewModel;
import app.voice.control.SeekBarListener;

import com.jalmero.vcoding.R;

public final class SeekBarsBinding extends SeekBarsBindingBase implements ClickHandlerHost {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ItemClickListener rootClickListener;
    public long dirtyFlags;
    public final ItemClickListener subtitleClickListener;

    static {
        // Each entry maps a view id to its slot in the mapBindings array. Slots run 8 to 42, so the
        // size 43 passed there must stay one above the highest slot.
        VIEW_ID_MAP.put(R.id.guideline_0163, 8);
        VIEW_ID_MAP.put(R.id.guideline_0100, 9);
        VIEW_ID_MAP.put(R.id.guideline_00ff, 10);
        VIEW_ID_MAP.put(R.id.guideline_00fe, 11);
        VIEW_ID_MAP.put(R.id.guideline_0151, 12);
        VIEW_ID_MAP.put(R.id.guideline_0136, 13);
        VIEW_ID_MAP.put(R.id.guideline_0152, 14);
        VIEW_ID_MAP.put(R.id.guideline_013a, 15);
        VIEW_ID_MAP.put(R.id.guideline_0137, 16);
        VIEW_ID_MAP.put(R.id.guideline_0139, 17);
        VIEW_ID_MAP.put(R.id.guideline_0138, 18);
        VIEW_ID_MAP.put(R.id.guideline_0150, 19);
        VIEW_ID_MAP.put(R.id.guideline_014f, 20);
        VIEW_ID_MAP.put(R.id.guideline_00cf, 21);
        VIEW_ID_MAP.put(R.id.guideline_00c5, 22);
        VIEW_ID_MAP.put(R.id.label_028b, 23);
        VIEW_ID_MAP.put(R.id.label_028d, 24);
        VIEW_ID_MAP.put(R.id.label_028e, 25);
        VIEW_ID_MAP.put(R.id.label_028f, 26);
        VIEW_ID_MAP.put(R.id.label_0290, 27);
        VIEW_ID_MAP.put(R.id.label_0291, 28);
        VIEW_ID_MAP.put(R.id.label_0292, 29);
        VIEW_ID_MAP.put(R.id.label_0293, 30);
        VIEW_ID_MAP.put(R.id.label_0294, 31);
        VIEW_ID_MAP.put(R.id.label_028c, 32);
        VIEW_ID_MAP.put(R.id.label_0295, 33);
        VIEW_ID_MAP.put(R.id.label_0297, 34);
        VIEW_ID_MAP.put(R.id.label_0298, 35);
        VIEW_ID_MAP.put(R.id.label_0299, 36);
        VIEW_ID_MAP.put(R.id.label_029a, 37);
        VIEW_ID_MAP.put(R.id.label_029b, 38);
        VIEW_ID_MAP.put(R.id.label_029c, 39);
        VIEW_ID_MAP.put(R.id.label_029d, 40);
        VIEW_ID_MAP.put(R.id.label_029e, 41);
        VIEW_ID_MAP.put(R.id.label_0296, 42);
    }

    public SeekBarsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 43, VIEW_ID_MAP));
    }

    private SeekBarsBinding(View view, Object[] views) {
        // Slot mapping: 2 is iconView, 6 firstSeekBar, 7 secondSeekBar, 4 titleView, 5
        // subtitleView, 3 firstValueView and 1 secondValueView; slot 0 is the outer layout, which
        // gets no field.
        super(view, (ImageView) views[2], (SeekBar) views[6], (SeekBar) views[7], (TextView) views[4], (TextView) views[5], (TextView) views[3], (TextView) views[1]);
        // Layout guidelines and labels that have no field in this binding
        Guideline guideline22 = (Guideline) views[22];
        Guideline guideline21 = (Guideline) views[21];
        Guideline guideline11 = (Guideline) views[11];
        Guideline guideline10 = (Guideline) views[10];
        Guideline guideline9 = (Guideline) views[9];
        Guideline guideline13 = (Guideline) views[13];
        Guideline guideline16 = (Guideline) views[16];
        Guideline guideline18 = (Guideline) views[18];
        Guideline guideline17 = (Guideline) views[17];
        Guideline guideline15 = (Guideline) views[15];
        Guideline guideline20 = (Guideline) views[20];
        Guideline guideline19 = (Guideline) views[19];
        Guideline guideline12 = (Guideline) views[12];
        Guideline guideline14 = (Guideline) views[14];
        Guideline guideline8 = (Guideline) views[8];
        TextView textView23 = (TextView) views[23];
        TextView textView32 = (TextView) views[32];
        TextView textView24 = (TextView) views[24];
        TextView textView25 = (TextView) views[25];
        TextView textView26 = (TextView) views[26];
        TextView textView27 = (TextView) views[27];
        TextView textView28 = (TextView) views[28];
        TextView textView29 = (TextView) views[29];
        TextView textView30 = (TextView) views[30];
        TextView textView31 = (TextView) views[31];
        TextView textView33 = (TextView) views[33];
        TextView textView42 = (TextView) views[42];
        TextView textView34 = (TextView) views[34];
        TextView textView35 = (TextView) views[35];
        TextView textView36 = (TextView) views[36];
        TextView textView37 = (TextView) views[37];
        TextView textView38 = (TextView) views[38];
        TextView textView39 = (TextView) views[39];
        TextView textView40 = (TextView) views[40];
        TextView textView41 = (TextView) views[41];
        this.dirtyFlags = -1L;

        // Clears the tags on the eight mapped views, then setRootTag stores this binding on the
        // root view.
        this.iconView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.firstValueView.setTag(null);
        this.secondValueView.setTag(null);
        super.setRootTag(view);
        // Source ids are subtitle 2 and icon 1, the icon using rootClickListener; onClick treats
        // both the same way.
        this.subtitleClickListener = new ItemClickListener(this, 2);
        this.rootClickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            // Bit 2 also falls inside the mask 3 used in executeBindings, so the first pass sets
            // listeners, sizes and progress together.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        ButtonViewModel viewModel;
        // Ids 1 and 2 both read the view model at click time and pass the clicked view to its
        // onClick. Other ids, or a null view model, are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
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
        viewModel.onClick(view);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ButtonViewModel viewModel = this.viewModel;
        // Bits 1 and 2 decide whether the seek bars are refreshed; bit 2 also runs the one-time
        // setup below.
        long viewModelFlags = 3L & flags;
        AppConfig appConfig = null;
        SeekBarListener speedListener = null;
        int firstProgress = 0;
        SeekBarListener distanceListener;
        int secondProgress;
        if (viewModelFlags != 0L) {
            ValueHolder holder;
            if (viewModel != null) {
                distanceListener = viewModel.distanceListener;
                speedListener = viewModel.speedListener;
                holder = viewModel.holder;
            } else {
                holder = null;
                distanceListener = null;
                speedListener = null;
            }
            if (holder != null) {
                // holder.target must be an AppConfig or null; any other type fails this cast.
                appConfig = (AppConfig) holder.target;
            }
            if (appConfig != null) {
                // For example, a stored speedLevel of 3 becomes progress 2.
                firstProgress = appConfig.speedLevel;
                secondProgress = appConfig.distanceLevel;
            } else {
                // Without a config, firstProgress stays 0 and this becomes 0, so after the
                // decrement both bars are asked for progress -1.
                secondProgress = 0;
            }
            // Stored values are one-based, seek bar progress is zero-based
            firstProgress--;
            secondProgress--;
        } else {
            // These defaults are never applied, because the seek bar block below is skipped when
            // neither bit is set.
            distanceListener = null;
            secondProgress = 0;
        }
        if ((flags & 2L) != 0L) {
            this.iconView.setOnClickListener(this.rootClickListener);
            // Text sizes and the two click listeners are applied only on the first pass, since bit
            // 2 is set only in the constructor.
            ViewUtils.applyTextSize(this.titleView, 14);
            ViewUtils.applyTextSize(this.subtitleView, 16);
            this.subtitleView.setOnClickListener(this.subtitleClickListener);
            ViewUtils.applyTextSize(this.firstValueView, 14);
            ViewUtils.applyTextSize(this.secondValueView, 16);
        }
        if (viewModelFlags != 0L) {
            // Each listener is attached before its progress is set, so it receives the
            // programmatic change with fromUser false. Progress is set only when it differs from
            // the bar's current value.
            this.firstSeekBar.setOnSeekBarChangeListener(speedListener);
            if (firstProgress != this.firstSeekBar.getProgress()) {
                this.firstSeekBar.setProgress(firstProgress);
            }
            this.secondSeekBar.setOnSeekBarChangeListener(distanceListener);
            if (secondProgress != this.secondSeekBar.getProgress()) {
                this.secondSeekBar.setProgress(secondProgress);
            }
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
