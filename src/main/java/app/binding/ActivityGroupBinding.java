/*
 * Binds the group-number screen: two text views mirror the view model's labelA and labelB, and
 * eleven buttons share one click listener that forwards to the view model. Each label has its own
 * observable slot and dirty bit, so a change to one label reruns only that label's branch. The
 * first pass and a new view model run both branches, and only the first pass wires the buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;

import app.ui.ClickHandlerHost;
import app.ui.ItemClickListener;
import app.voice.control.ControlViewModel;

import com.jalmero.vcoding.R;

/**
 * Flag bits: 1 labelA changed, 2 labelB changed, 8 the view model was set, 16 the first pass.
 * Every button's click goes to the view model, which posts the button's id.
 */
public final class ActivityGroupBinding extends ActivityGroupViewBinding implements ClickHandlerHost {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ItemClickListener buttonClickListener;
    public long dirtyFlags;

    static {
        // Slots 3 to 13 hold the buttons, in the order of the buttons array.
        VIEW_ID_MAP.put(R.id.key_one, 3);
        VIEW_ID_MAP.put(R.id.key_two, 4);
        VIEW_ID_MAP.put(R.id.key_three, 5);
        VIEW_ID_MAP.put(R.id.key_four, 6);
        VIEW_ID_MAP.put(R.id.key_five, 7);
        VIEW_ID_MAP.put(R.id.key_six, 8);
        VIEW_ID_MAP.put(R.id.key_seven, 9);
        VIEW_ID_MAP.put(R.id.key_zero, 10);
        VIEW_ID_MAP.put(R.id.btn_erase, 11);
        VIEW_ID_MAP.put(R.id.btn_confirm, 12);
        VIEW_ID_MAP.put(R.id.btn_back, 13);
    }

    public ActivityGroupBinding(View view) {
        // Fourteen slots: root, the two digit views, then the eleven buttons of the id map.
        this(view, ViewDataBinding.mapBindings(view, 14, VIEW_ID_MAP));
    }

    private ActivityGroupBinding(View view, Object[] views) {
        // copyOfRange takes slots 3 to 13 (14 is exclusive) into a View[] of eleven buttons, so
        // the id map's slot order decides the array order.
        super(view, (TextView) views[1], (TextView) views[2], Arrays.copyOfRange(views, 3, 14, View[].class));
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.firstDigitView.setTag(null);
        this.secondDigitView.setTag(null);
        super.setRootTag(view);
        // One listener serves every button; the view model tells the buttons apart by the view it
        // receives.
        this.buttonClickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        ControlViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ControlViewModel viewModel = this.viewModel;
        // 0x19 is bits 1, 8 and 16: labelA changed, view model set, or first pass. With no view
        // model the slot is unregistered and the text cleared.
        if ((flags & 0x19L) != 0L) {
            ObservableField labelA = viewModel != null ? viewModel.labelA : null;
            // Slot 0 matches localFieldId 0 in onFieldChange(), which marks bit 1.
            super.updateRegistration(0, labelA);
            this.firstDigitView.setText(labelA != null ? (String) labelA.get() : null);
        }
        // 0x1a is bits 2, 8 and 16, the same triggers for labelB in slot 1.
        if ((flags & 0x1aL) != 0L) {
            ObservableField labelB = viewModel != null ? viewModel.labelB : null;
            super.updateRegistration(1, labelB);
            this.secondDigitView.setText(labelB != null ? (String) labelB.get() : null);
        }
        if ((flags & 0x10L) != 0L) {
            for (View button : this.buttons) {
                button.setOnClickListener(this.buttonClickListener);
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
        if (localFieldId > 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 marks bit 1 and slot 1 marks bit 2; e.g. a labelB change sets bit 2, so the
            // next pass runs only the 0x1a branch.
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }
}
