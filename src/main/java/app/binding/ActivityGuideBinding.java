/*
 * Fills the guide screen once from the shared AppConfig rather than from its view model. On the
 * first pass it wires next and back to the view model's onClick and shows the mode's title, the
 * detail text read from a raw resource and one image view per listed image. It observes nothing,
 * so in the shown code later config changes or a new view model do not redraw the screen.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import app.model.AppConfig;
import app.ui.ClickHandlerHost;
import app.ui.ItemClickListener;
import app.voice.control.LevelViewModel;

/**
 * Flag bits: 1 the view model was set, 2 the first pass, which shows the chosen mode's title,
 * detail text (a raw resource) and images from the shared AppConfig and sets the click listeners.
 */
public final class ActivityGuideBinding extends ActivityGuideViewBinding implements ClickHandlerHost {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ItemClickListener nextClickListener;
    public final ItemClickListener backClickListener;
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.btn_back, 5);
    }

    public ActivityGuideBinding(View view) {
        // Six slots: root, title, detail, image row, next button, and the back button, the only
        // one looked up by id.
        this(view, ViewDataBinding.mapBindings(view, 6, VIEW_ID_MAP));
    }

    private ActivityGuideBinding(View view, Object[] views) {
        super(view, (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (Button) views[4], (ImageButton) views[5]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.imagesLayout.setTag(null);
        this.nextButton.setTag(null);
        super.setRootTag(view);
        // Source ids: 1 next, 2 back.
        this.nextClickListener = new ItemClickListener(this, 1);
        this.backClickListener = new ItemClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        LevelViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the first pass does work, and bit 1 for a new view model has no branch; images are
        // appended rather than replaced, and bit 2 is set only in the constructor, so they are
        // added once.
        if ((flags & 2L) != 0L) {
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            AppConfig config = MainApplication.defaultConfig;
            // The text macro mode sets no title, detail or images of its own.
            if (config.titleRes != 0) {
                this.titleView.setText(config.titleRes);
            }
            // A zero id is skipped, as for the title, which leaves the layout's own text in place.
            if (config.detailRes != 0) {
                this.detailView.setText(readText(this.detailView.getResources(), config.detailRes));
            }
            // A null or empty list adds nothing; otherwise each image gets its own view, added in
            // list order, with adjusted bounds to keep the picture's aspect ratio.
            if (config.images != null) {
                for (int image : config.images) {
                    ImageView imageView = new ImageView(this.imagesLayout.getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageResource(image);
                    this.imagesLayout.addView(imageView);
                }
            }
        }
    }

    /**
     * Reads the whole raw resource as UTF-8 and closes the stream through try-with-resources; a
     * read failure becomes an UncheckedIOException, so it surfaces from executeBindings without a
     * throws clause.
     */
    private static String readText(Resources resources, int rawRes) {
        try (InputStream in = resources.openRawResource(rawRes)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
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
        // No observable slots exist, so no field change ever asks for a rebind.
        return false;
    }
}
