/*
 * Holds the guide screen's views and its LevelViewModel; the concrete binding fills the views from
 * the shared config and sends clicks to the view model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voice.control.LevelViewModel;

/** Views of activity_guide: the mode's title, detail text and images, and the next/back buttons. */
public abstract class ActivityGuideViewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView detailView;
    public final LinearLayout imagesLayout;
    public final Button nextButton;
    public final ImageButton backButton;
    public LevelViewModel viewModel;

    public ActivityGuideViewBinding(View view, TextView titleView, TextView detailView, LinearLayout imagesLayout, Button nextButton, ImageButton backButton) {
        // Zero observable slots: the screen registers nothing, which is why the concrete binding's
        // onFieldChange always returns false.
        super(null, view, 0);
        this.titleView = titleView;
        this.detailView = detailView;
        this.imagesLayout = imagesLayout;
        this.nextButton = nextButton;
        this.backButton = backButton;
    }
}
