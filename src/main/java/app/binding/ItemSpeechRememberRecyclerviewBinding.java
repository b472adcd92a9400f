/*
 * Binds one queued command row. The adapter's setValue gives the row's position, and
 * executeBindings looks up that position's observable ItemInfo and registers it in slot 1. It
 * draws the background, icon, check image and text colour from the item's active and selected
 * flags. Slot 0 tracks the view model's selection mode to show or hide the check image. A change
 * on either slot sets a dirty bit and schedules a pass, so a reused row follows whichever item it
 * was given last.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.model.ItemInfo;
import app.util.DrawableUtils;
import app.util.TextBinder;
import app.voice.control.ItemViewModel;

import com.jalmero.vcoding.R;

/**
 * Binds one queued row to its entry in the view model's queuedItems, as ChipBinding does for the
 * direct rows. Flag bits: 1 selection mode changed, 2 item field changed, 4 value set, 8 first pass.
 */
public final class ItemSpeechRememberRecyclerviewBinding extends ChipItemBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    public ItemSpeechRememberRecyclerviewBinding(View view) {
        // Five slots, cast below in this order: root, row layout, first image, title, second
        // image; the empty id map means none is looked up by id.
        this(view, ViewDataBinding.mapBindings(view, 5, VIEW_ID_MAP));
    }

    private ItemSpeechRememberRecyclerviewBinding(View view, Object[] views) {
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
        // 0x9 is bits 1 and 8: selection mode changed, or first pass.
        if ((flags & 0x9L) != 0L) {
            ObservableBoolean selectionMode = viewModel != null ? viewModel.selectionMode : null;
            super.updateRegistration(0, selectionMode);
            // The check image shows only in selection mode (0 and 8 are View.VISIBLE and GONE).
            this.secondImageView.setVisibility(selectionMode != null && selectionMode.get() ? 0 : 8);
        }
        // 0xe is bits 2, 4 and 8: item changed, new position, or first pass. A null value reads
        // position 0.
        if ((flags & 0xeL) != 0L) {
            int position = this.value != null ? this.value.intValue() : 0;
            ObservableField itemField = viewModel != null ? (ObservableField) viewModel.queuedItems.get(position) : null;
            // Re-registering moves slot 1's listener from the row's previous item to this one, so
            // only the shown item's changes mark bit 2.
            super.updateRegistration(1, itemField);
            ItemInfo itemInfo = itemField != null ? (ItemInfo) itemField.get() : null;
            boolean active = itemInfo != null && itemInfo.active;
            boolean selected = itemInfo != null && itemInfo.selected;
            // Icons are looked up by group, then type, then active state.
            HashMap groupMap = viewModel != null && viewModel.iconDrawables != null ? (HashMap) viewModel.iconDrawables.third : null;
            HashMap typeMap = groupMap != null && itemInfo != null ? (HashMap) groupMap.get(itemInfo.group) : null;
            HashMap stateMap = typeMap != null ? (HashMap) typeMap.get(itemInfo.type) : null;
            Drawable iconDrawable = stateMap != null ? (Drawable) stateMap.get(active) : null;
            // Active items get the active background and text colour, inactive or missing items
            // the inactive ones; the check image uses check_on only for selected items.
            this.rootLayout.setBackground(DrawableUtils.getDrawable(this.rootLayout.getContext(), active ? R.drawable.chip_background_active : R.drawable.chip_background_inactive));
            this.firstImageView.setImageDrawable(iconDrawable);
            this.secondImageView.setImageDrawable(DrawableUtils.getDrawable(this.secondImageView.getContext(), selected ? R.drawable.check_on : R.drawable.check_off));
            this.titleView.setTextColor(ViewDataBinding.getColorFromResource(this.titleView, active ? R.color.text_active : R.color.text_inactive));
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
        // Field 0 of the selection mode (local 0) or of the item field (local 1) marks work.
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void setValue(Integer value) {
        // The position is stored before bit 4 is marked so the next pass reads it;
        // notifyPropertyChanged(1) informs property listeners, and requestRebind schedules
        // executeBindings.
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
