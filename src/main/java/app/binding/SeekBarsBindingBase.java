/*
 * Holds the icon, two seek bars and four text views of a seek bar layout, plus the ButtonViewModel
 * whose listeners and config drive them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voice.control.ButtonViewModel;

public abstract class SeekBarsBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final SeekBar firstSeekBar;
    public final SeekBar secondSeekBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView firstValueView;
    public final TextView secondValueView;
    public ButtonViewModel viewModel;

    public SeekBarsBindingBase(View view, ImageView imageView, SeekBar seekBar, SeekBar seekBar2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // 0 observable slots: the bars are refreshed only through dirty bits, never by a
        // registered observable.
        super(null, view, 0);
        // Callers must match the parameter order. The four TextView parameters share one type, so
        // a swap compiles and binds the wrong view.
        this.iconView = imageView;
        this.firstSeekBar = seekBar;
        this.secondSeekBar = seekBar2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.firstValueView = textView3;
        this.secondValueView = textView4;
    }
}
