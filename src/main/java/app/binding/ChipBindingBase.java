/*
 * Holds a chip's four views, its position value and its ItemViewModel for ChipBinding, and
 * reserves two observable registration slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.voice.control.ItemViewModel;

/**
 * Value is the position in the view model's directItems, and ChipBinding reads null as position 0.
 */
public abstract class ChipBindingBase extends ViewDataBinding {
    public static final int ZERO = 0;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public Integer value;
    public ItemViewModel viewModel;

    public ChipBindingBase(View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        // 2 is the number of local observable slots; ChipBinding registers selectionMode in slot 0
        // and the item field in slot 1, so the count must cover both.
        super(null, view, 2);
        this.rootLayout = constraintLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.titleView = textView;
    }

    public abstract void setValue(Integer value);
}
