/*
 * Holds one list row's views — two layouts, an icon and five text views — and the
 * ModeSelectViewModel that receives its clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.voice.control.ModeSelectViewModel;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public static final int initFlag = 0;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView countView;
    public ModeSelectViewModel viewModel;

    public ListItemBindingBase(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // 0 observable slots: the row binds no observable values, so a subclass has no slot to
        // pass to updateRegistration.
        super(null, view, 0);
        // The argument order differs from the field declaration order. The five TextView arguments
        // share one type, so a misordered call still compiles but binds the wrong text views.
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.priceView = textView3;
        this.dateView = textView4;
        this.countView = textView5;
    }
}
