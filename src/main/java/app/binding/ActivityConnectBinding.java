/*
 * Binds the connect screen. The constructor finds the root, the two buttons and the device list,
 * clears their tags, marks the first pass and schedules a rebind. executeBindings takes the dirty
 * bits under the lock and wires both buttons to one click host on the first pass. It also tracks
 * the view model's observable toggle, whose changes come back through onFieldChange as bit 1 and
 * cause the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmero.vcoding.R;

import app.ui.ClickHandlerHost;
import app.ui.ItemClickListener;
import app.voice.control.ToggleViewModel;

/**
 * Flag bits: 1 the view model's toggle changed, 2 the view model was set, 4 the first pass. The
 * toggle step shows as the toggle button's image level.
 */
public final class ActivityConnectBinding extends ActivityConnectViewBinding implements ClickHandlerHost {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ItemClickListener backClickListener;
    public final ItemClickListener toggleClickListener;
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.device_list, 3);
    }

    public ActivityConnectBinding(View view) {
        // Four slots in the order the private constructor casts them: root, back button, toggle
        // button, device list; only the list is looked up by view id.
        this(view, ViewDataBinding.mapBindings(view, 4, VIEW_ID_MAP));
    }

    private ActivityConnectBinding(View view, Object[] views) {
        super(view, (ImageButton) views[1], (ImageButton) views[2], (RecyclerView) views[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.backButton.setTag(null);
        this.toggleButton.setTag(null);
        super.setRootTag(view);
        // The second argument is the source id onClick receives: 1 back, 2 toggle step.
        this.backClickListener = new ItemClickListener(this, 1);
        this.toggleClickListener = new ItemClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // sourceId is ignored: both buttons reach the view model's onClick, which gets the clicked
        // view to tell them apart; clicks before a view model is set are dropped.
        ToggleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToggleViewModel viewModel = this.viewModel;
        if ((flags & 4L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.toggleButton.setOnClickListener(this.toggleClickListener);
        }
        // 7 covers toggle change, new view model and first pass; e.g. a toggle set to 2 marks bit
        // 1 and this branch shows image level 2, while a missing view model unregisters slot 0 and
        // shows level 0.
        if ((flags & 7L) != 0L) {
            ObservableInt toggle = viewModel != null ? viewModel.toggle : null;
            // Slot 0 matches localFieldId 0 in onFieldChange(), which marks bit 1.
            super.updateRegistration(0, toggle);
            this.toggleButton.setImageLevel(toggle != null ? toggle.get() : 0);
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
        // Only field id 0 on slot 0 counts; returning true tells the base class a rebind is
        // needed.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
