/*
 * Holds the views of an item list layout — two layouts, three images, three texts, two
 * RecyclerViews and a SwitchButton — plus its ItemViewModel, for a subclass that fills them from
 * the view model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.voice.control.ItemViewModel;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class ItemListBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView firstImageView;
    public final TextView firstTextView;
    public final RecyclerView firstRecyclerView;
    public final ImageView secondImageView;
    public final TextView secondTextView;
    public final RecyclerView secondRecyclerView;
    public final ImageView thirdImageView;
    public final TextView thirdTextView;
    public final SwitchButton switchButton;
    public final ConstraintLayout rootLayout;
    public ItemViewModel viewModel;

    public ItemListBindingBase(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, RecyclerView recyclerView2, SwitchButton switchButton, TextView textView, TextView textView2, TextView textView3) {
        // 5 is the number of observable registration slots a subclass may pass to
        // updateRegistration.
        super(null, view, 5);
        // The constructor takes the views in a different order from the field declarations. Two
        // arguments of the same type can be swapped without a compile error, so callers must match
        // this parameter order exactly.
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.switchButton = switchButton;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }
}
