/*
 * Holds the group screen's views and its ControlViewModel for the concrete binding, which reads
 * both labels from it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voice.control.ControlViewModel;

/**
 * Views of activity_group: the two digits of the group number and the buttons (eight digit keys,
 * erase, confirm and back).
 */
public abstract class ActivityGroupViewBinding extends ViewDataBinding {
    public final TextView firstDigitView;
    public final TextView secondDigitView;
    /**
     * Every button gets the same listener; the order follows the concrete binding's id map.
     */
    public final View[] buttons;
    public ControlViewModel viewModel;

    public ActivityGroupViewBinding(View view, TextView firstDigitView, TextView secondDigitView, View[] buttons) {
        // Two observable slots, one each for labelA and labelB.
        super(null, view, 2);
        this.firstDigitView = firstDigitView;
        this.secondDigitView = secondDigitView;
        this.buttons = buttons;
    }
}
