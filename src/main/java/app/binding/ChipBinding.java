/*
 * Renders one selectable chip from an ItemViewModel. The value picks an entry of directItems, and
 * that entry's ItemInfo sets the title, text color, background, a check drawable and an icon
 * looked up in the view model's nested drawable maps. The view model's selectionMode shows or
 * hides the check image. Changes arrive through onFieldChange, onViewModelChanged and setValue,
 * which set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and redraws only the views whose bits are set. Registration slots 0 and 1
 * must stay in step with the ids onFieldChange checks.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.List;

import app.model.DrawableTriple;
import app.model.ItemInfo;
import app.util.DrawableUtils;
import app.util.TextBinder;
import app.voice.control.ItemViewModel;

import com.jalmero.vcoding.R;

/**
 * Binds one chip to an entry in the view model's directItems. Flag bits: 1 means the selection mode
 * changed, 2 the item field changed, 4 the value was set, and 16 starts the first full pass.
 */
public final class ChipBinding extends ChipBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Pending change bits, read and written only inside synchronized blocks on this binding.
     * executeBindings swaps the value to zero in one step, so a change that arrives during a pass
     * marks the next pass instead of being lost.
     */
    public long dirtyFlags;

    static {
        // Each entry maps a view id to its slot in the mapBindings array. Slots run 5 to 14, so the
        // size 15 passed there must stay one above the highest slot.
        VIEW_ID_MAP.put(R.id.guideline_010d, 5);
        VIEW_ID_MAP.put(R.id.guideline_010c, 6);
        VIEW_ID_MAP.put(R.id.guideline_010e, 7);
        VIEW_ID_MAP.put(R.id.guideline_010b, 8);
        VIEW_ID_MAP.put(R.id.guideline_0145, 9);
        VIEW_ID_MAP.put(R.id.guideline_0146, 10);
        VIEW_ID_MAP.put(R.id.guideline_0144, 11);
        VIEW_ID_MAP.put(R.id.guideline_0148, 12);
        VIEW_ID_MAP.put(R.id.guideline_0149, 13);
        VIEW_ID_MAP.put(R.id.guideline_0147, 14);
    }

    public ChipBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 15, VIEW_ID_MAP));
    }

    private ChipBinding(View view, Object[] views) {
        // Arguments follow the base constructor's order, so slot 4 goes to secondImageView before
        // slot 3 goes to titleView; slot 0 is the outer layout, which gets no field.
        super(view, (ConstraintLayout) views[1], (ImageView) views[2], (ImageView) views[4], (TextView) views[3]);
        // Layout guidelines that have no field in this binding
        Guideline guideline8 = (Guideline) views[8];
        Guideline guideline6 = (Guideline) views[6];
        Guideline guideline5 = (Guideline) views[5];
        Guideline guideline7 = (Guideline) views[7];
        Guideline guideline11 = (Guideline) views[11];
        Guideline guideline9 = (Guideline) views[9];
        Guideline guideline10 = (Guideline) views[10];
        Guideline guideline14 = (Guideline) views[14];
        Guideline guideline12 = (Guideline) views[12];
        Guideline guideline13 = (Guideline) views[13];
        this.dirtyFlags = -1L;

        // Clears the tags that mapBindings read to find these views, then setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        super.setRootTag(view);
        synchronized (this) {
            // 16 lies inside both masks used in executeBindings: 16 & 0x19 = 16 and 16 & 0x1e =
            // 16. The first pass therefore fills every view.
            this.dirtyFlags = 16L;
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
        Integer value = this.value;
        ItemViewModel viewModel = this.viewModel;
        // The position is read only when an item-related bit is set, and a null value becomes 0.
        // For example, value 3 with flags 4 gives position 3, while flags 1 alone gives 0; that is
        // harmless because such a pass skips the item section.
        int position = (flags & 0x1eL) != 0L && value != null ? value.intValue() : 0;
        int visibility = 0;
        int textColor = 0;
        String title = null;
        Drawable selectionDrawable = null;
        Drawable iconDrawable = null;
        Drawable background = null;
        if ((0x1fL & flags) != 0L) {
            // Covers bits 1, 8 and 16, so the selection-mode section runs for a selection change
            // but not for an item or value change alone.
            long visibilityFlags = flags & 0x19L;
            if (visibilityFlags != 0L) {
                ObservableBoolean selectionMode;
                if (viewModel != null) {
                    selectionMode = viewModel.selectionMode;
                } else {
                    selectionMode = null;
                }
                // Slot 0 matches localFieldId 0 in onFieldChange(), which marks bit 1.
                super.updateRegistration(0, selectionMode);
                boolean shown;
                if (selectionMode != null) {
                    shown = selectionMode.get();
                } else {
                    shown = false;
                }
                if (visibilityFlags != 0L) {
                    flags |= shown ? 4096L : 2048L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the check image takes no space
                // outside selection mode; a missing view model or observable counts as not shown.
                visibility = shown ? 0 : 8;
            }
            // Covers bits 2, 4, 8 and 16, so any item, value or first-pass change rebuilds all
            // item-driven views.
            long itemFlags = flags & 0x1eL;
            if (itemFlags != 0L) {
                List items;
                DrawableTriple iconDrawables;
                if (viewModel != null) {
                    items = viewModel.directItems;
                    iconDrawables = viewModel.iconDrawables;
                } else {
                    iconDrawables = null;
                    items = null;
                }
                ObservableField itemField;
                if (items != null) {
                    // There is no bounds check here. position must be a valid index into
                    // directItems, or List.get throws, and the element must be an ObservableField
                    // holding an ItemInfo.
                    itemField = (ObservableField) items.get(position);
                } else {
                    itemField = null;
                }
                // Slot 1 matches localFieldId 1 in onFieldChange(), which marks bit 2.
                super.updateRegistration(1, itemField);
                HashMap drawableMap;
                if (iconDrawables != null) {
                    drawableMap = (HashMap) iconDrawables.third;
                } else {
                    drawableMap = null;
                }
                ItemInfo itemInfo;
                if (itemField != null) {
                    itemInfo = (ItemInfo) itemField.get();
                } else {
                    itemInfo = null;
                }
                boolean selected;
                int group;
                int type;
                boolean active;
                if (itemInfo != null) {
                    selected = itemInfo.selected;
                    group = itemInfo.group;
                    type = itemInfo.type;
                    title = itemInfo.name;
                    active = itemInfo.active;
                } else {
                    // A missing item clears the title and, because active is false, falls back to
                    // the inactive background and text color, with group 0 and type 0 for the icon
                    // lookup.
                    active = false;
                    type = 0;
                    group = 0;
                    title = null;
                    selected = false;
                }
                if (itemFlags != 0L) {
                    flags |= selected ? 1024L : 512L;
                }
                // check_on or check_off follows ItemInfo.selected even while the image is hidden,
                // so the right mark is already in place when selection mode turns on.
                selectionDrawable = DrawableUtils.getDrawable(this.secondImageView.getContext(), selected ? R.drawable.check_on : R.drawable.check_off);
                boolean inactive = !active;
                if ((flags & 0x1eL) != 0L) {
                    flags |= inactive ? 320L : 160L;
                }
                // Icons are looked up by group, then type, then active state
                HashMap groupMap;
                if (drawableMap != null) {
                    groupMap = (HashMap) drawableMap.get(group);
                } else {
                    groupMap = null;
                }
                background = DrawableUtils.getDrawable(this.rootLayout.getContext(), inactive ? R.drawable.chip_background_inactive : R.drawable.chip_background_active);
                textColor = ViewDataBinding.getColorFromResource(this.titleView, inactive ? R.color.text_inactive : R.color.text_active);
                HashMap typeMap;
                if (groupMap != null) {
                    typeMap = (HashMap) groupMap.get(type);
                } else {
                    typeMap = null;
                }
                if (typeMap != null) {
                    // active is boxed to Boolean as the key, just as group and type are boxed to
                    // Integer above, so the maps must use those key types. A missing level at any
                    // depth leaves iconDrawable null, which clears the icon below.
                    iconDrawable = (Drawable) typeMap.get(active);
                }
            }
        }
        // These views are set even when the values are null, so a chip with no item shows an empty
        // title and no icon rather than whatever it showed before.
        if ((0x1eL & flags) != 0L) {
            this.rootLayout.setBackground(background);
            this.firstImageView.setImageDrawable(iconDrawable);
            this.secondImageView.setImageDrawable(selectionDrawable);
            this.titleView.setTextColor(textColor);
            TextBinder.setText(this.titleView, title);
        }
        // Visibility is touched only for the selection-mode bits, so an item or value change alone
        // keeps the current visibility.
        if ((flags & 0x19L) != 0L) {
            this.secondImageView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the first-pass bit set in the constructor.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateRegistration: slot 0 (selectionMode) goes to
        // onViewModelChanged, slot 1 is the item field, and any other slot is ignored. fieldId 0
        // is the whole-object change an observable sends on set().
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            ObservableField itemField = (ObservableField) object;
            // Only fieldId 0 marks bit 2, and returning true tells ViewDataBinding to request a
            // rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableBoolean selectionMode = (ObservableBoolean) object;
        return onViewModelChanged(fieldId);
    }

    @Override
    public final void setValue(Integer value) {
        // The value is stored before bit 4 is set, so the pass scheduled by requestRebind reads
        // the new position; bit 4 reruns only the item section, not visibility.
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called from onFieldChange() for the selection mode slot. Only field 0 marks bit 1 and
     * reports a change.
     */
    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
