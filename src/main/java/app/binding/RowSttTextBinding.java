/*
 * Binds one row of the direct list: setValue stores the row position, and executeBindings looks up
 * that position's observable ItemInfo in directItems, registers it in slot 1 and shows its icon
 * and name. There is no selection slot, background or colour change, so the row keeps its layout's
 * look and changes only when its item or position changes.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.model.ItemInfo;
import app.util.TextBinder;
import app.voice.control.ItemViewModel;

/**
 * Binds one row of recognised text to its entry in the view model's directItems: the command's
 * icon and name. Flag bits: 2 item field changed, 4 value set, 8 first pass.
 */
public final class RowSttTextBinding extends ChipItemBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public RowSttTextBinding(View view) {
        // Five slots, as in the queued row; slot 4 is the second image, which this row never
        // updates.
        this(view, ViewDataBinding.mapBindings(view, 5, VIEW_ID_MAP));
    }

    private RowSttTextBinding(View view, Object[] views) {
        super(view, (ConstraintLayout) views[1], (ImageView) views[2], (ImageView) views[4], (TextView) views[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        super.setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel viewModel = this.viewModel;
        // 0xe covers item change, new position and first pass; e.g. setValue(3) sets bit 4, and
        // this branch reads directItems.get(3).
        if ((flags & 0xeL) != 0L) {
            int position = this.value != null ? this.value.intValue() : 0;
            ObservableField itemField = viewModel != null ? (ObservableField) viewModel.directItems.get(position) : null;
            super.updateRegistration(1, itemField);
            ItemInfo itemInfo = itemField != null ? (ItemInfo) itemField.get() : null;
            HashMap groupMap = viewModel != null && viewModel.iconDrawables != null ? (HashMap) viewModel.iconDrawables.third : null;
            HashMap typeMap = groupMap != null && itemInfo != null ? (HashMap) groupMap.get(itemInfo.group) : null;
            HashMap stateMap = typeMap != null ? (HashMap) typeMap.get(itemInfo.type) : null;
            // itemInfo is non-null whenever stateMap is, because typeMap needs it, so reading
            // active cannot fail here; the boolean picks the active or inactive icon.
            Drawable iconDrawable = stateMap != null ? (Drawable) stateMap.get(itemInfo.active) : null;
            this.firstImageView.setImageDrawable(iconDrawable);
            TextBinder.setText(this.titleView, itemInfo != null ? itemInfo.name : null);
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
        // Slot 1, the item field, is the only slot this binding registers, so every other slot is
        // ignored.
        if (localFieldId != 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void setValue(Integer value) {
        // Same order as the queued row: store the position, mark bit 4, notify, then schedule the
        // pass that reads it.
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
