/*
 * Robolectric tests of the generated binding classes: a chip row that follows its ObservableField
 * and the view model's selection flag, the layout-tag check in the binding mapper, and which parts
 * of the speech screen show as its buttons are pressed. Binding updates are posted, so each test
 * idles the main looper before reading views.
 */
package app.binding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.SpeechActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ItemInfo;
import app.voice.control.ItemViewModel;

@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowShowsItsItemAndRebindsOnTheMainLooperWhenAFieldIsSet() {
        ItemViewModel viewModel = new ItemViewModel();
        ObservableField row = new ObservableField(new ItemInfo(1, 2, "앞으로 두칸", 0, true, false));
        viewModel.directItems.add(row);
        // Inflated with no parent; the binding only learns which row to show from the view model
        // and the index set next.
        ChipBinding binding = (ChipBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(context), R.layout.item_speech_ready_recyclerview, null);
        binding.viewModel = viewModel;
        // Index 0 picks the row just added to directItems, and the idle that follows lets the
        // pending bind fill the title and icons.
        binding.setValue(0);
        shadowOf(getMainLooper()).idle();
        assertEquals("앞으로 두칸", binding.titleView.getText().toString());
        assertNotNull(binding.firstImageView.getDrawable());
        assertEquals(View.GONE, binding.secondImageView.getVisibility());

        // Replacing the row's item and turning on selection mode both schedule a rebind rather
        // than applying it at once.
        row.set(new ItemInfo(4, 1, "왼쪽 한칸", 0, false, false));
        viewModel.selectionMode.set(true);
        // Still the old title: the change only shows after the looper runs the posted rebind.
        assertEquals("앞으로 두칸", binding.titleView.getText().toString());
        shadowOf(getMainLooper()).idle();
        assertEquals("왼쪽 한칸", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.secondImageView.getVisibility());
    }

    @Test
    public void mapperRejectsARootOfAnotherLayout() {
        // A root inflated from activity_setting carries that layout's tag, so asking the mapper
        // for an activity_model binder on it fails with the received tag named in the message.
        View settingRoot = LayoutInflater.from(context).inflate(R.layout.activity_setting, null);
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.sMapper.getDataBinder(settingRoot, R.layout.activity_model));
        assertEquals("The tag for activity_model is invalid. Received: layout/activity_setting_0", error.getMessage());
    }

    @Test
    public void speechScreenShowsOneListAndTheDeleteTextOnlyWhenSelectingQueuedRows() {
        SpeechActivity activity = Robolectric.buildActivity(SpeechActivity.class).setup().get();
        ItemListBindingBase binding = activity.binding;
        assertEquals(View.VISIBLE, binding.firstRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.secondRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.contentLayout.getVisibility());

        // With the direct list showing, pressing the toggle leaves the first text view hidden; it
        // only appears once the mode switch brings up the second list.
        activity.findViewById(R.id.btnToggle).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, binding.firstTextView.getVisibility());
        activity.findViewById(R.id.switchMode).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, binding.firstRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.secondRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.firstTextView.getVisibility());

        // The microphone button reveals the content layout and starts the animation set as the
        // first image's background.
        activity.findViewById(R.id.btnMic).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertTrue(((AnimationDrawable) binding.firstImageView.getBackground()).isRunning());
    }
}
