/*
 * Holds the connect screen's views and its ToggleViewModel for the concrete binding, which reads
 * viewModel again on every pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.voice.control.ToggleViewModel;

/** Views of activity_connect: the back and toggle-step buttons and the list of found devices. */
public abstract class ActivityConnectViewBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton toggleButton;
    public final RecyclerView deviceList;
    public ToggleViewModel viewModel;

    public ActivityConnectViewBinding(View view, ImageButton backButton, ImageButton toggleButton, RecyclerView deviceList) {
        // No binding component and one observable slot, the toggle that the concrete binding
        // registers in slot 0.
        super(null, view, 1);
        this.backButton = backButton;
        this.toggleButton = toggleButton;
        this.deviceList = deviceList;
    }
}
