/*
 * Declares chip fields — four views, a position value and an ItemViewModel — with two observable
 * registration slots, and leaves setValue abstract for a subclass to store the value and schedule
 * a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.voice.control.ItemViewModel;

public abstract class ChipItemBindingBase extends ViewDataBinding {
    public static final int ZERO = 0;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public Integer value;
    public ItemViewModel viewModel;

    public ChipItemBindingBase(final View view, final ConstraintLayout constraintLayout, final ImageView imageView, final ImageView imageView2, final TextView textView) {
        // 2 reserves registration slots 0 and 1 for a subclass's observables; passing any higher
        // slot to updateRegistration would fall outside this count.
        super(null, view, 2);
        this.rootLayout = constraintLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.titleView = textView;
    }

    public abstract void setValue(final Integer value);
}
