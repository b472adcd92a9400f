/*
 * Holds the speech screen's state for the life of its ViewModelStore. It keeps two row lists, each
 * shown by its own ItemAdapter that is given this model as host, along with observable flags the
 * layout binds to and the recognizer the mic button starts. Clicks arrive through onClick, which
 * either flips a flag in place or publishes the view id in clickedId for the activity's observer.
 * Dragging in the queued strip goes through itemTouchHelper, which changes queuedItems first and
 * then tells queuedAdapter. speechRecognizer and recognizerIntent must be set before the mic is
 * pressed.
 */
package app.voice.control;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.crashlytics.TypedHolder;
import app.model.DrawableTriple;
import app.voice.VoiceCommandUtils;

import ble.BleDevicesManager;

import com.jalmero.vcoding.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * State of the speech screen. Rows are ObservableField<ItemInfo>: directItems in direct mode (sent at
 * once), queuedItems in queue mode (sent together on the trigger phrase).
 */
public final class ItemViewModel extends ViewModel {
    public final TypedHolder commands = new TypedHolder();
    public final ArrayList directItems = new ArrayList();
    public final ArrayList queuedItems = new ArrayList();
    public final ItemAdapter directAdapter = new ItemAdapter(this, directItems, R.layout.item_speech_ready_recyclerview);
    public final ItemAdapter queuedAdapter = new ItemAdapter(this, queuedItems, R.layout.item_speech_remember_recyclerview);
    public final ObservableInt directCount = new ObservableInt(0);
    public final ObservableInt queuedCount = new ObservableInt(0);
    public final ObservableBoolean listening = new ObservableBoolean(false);
    public final ObservableBoolean directMode = new ObservableBoolean(true);
    // toggleState (ListItemBinding2) and selectionMode (ChipBinding) are this one flag: the toggle
    // image turns the rows' selection images and the delete-all text on and off.
    public final ObservableBoolean selectionMode = new ObservableBoolean(false);
    // Row icons by group (0 moves, 1 pen), type (1..6) and active state; plain colour placeholders.
    public final DrawableTriple iconDrawables = new DrawableTriple(null, null, icons());
    // Clicked view id, observed by SpeechActivity (ActivityObserver role 27).
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));
    public final VoiceRecognitionListener recognitionListener = new VoiceRecognitionListener(this);
    public BleDevicesManager bleDevicesManager;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public AlertDialog deleteDialog;
    /**
     * Bound to the main looper, so the row refreshes posted during a drag run on the UI thread
     * after the current drag callback has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Queued rows are dragged left and right along the strip to reorder. Rows are bound by position,
    // so the row moved aside is refreshed at once and the dragged row when it is dropped.
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // The from position is read before the swap. The list is changed before the adapter is
            // notified, so positions match the data when the adapter rebinds.
            int fromPosition = from.getAdapterPosition();
            Collections.swap(queuedItems, fromPosition, to.getAdapterPosition());
            queuedAdapter.notifyItemMoved(fromPosition, to.getAdapterPosition());
            // The refresh is posted rather than run here, so it happens after ItemTouchHelper has
            // finished handling this move.
            handler.post(new DispatchRunnable(fromPosition, 0, ItemViewModel.this));
            return true;
        }

        // The swipe flags passed to the callback are 0, so swiping never happens and this stays
        // empty.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Posted after super.clearView has reset the dragged view. getAdapterPosition is read
            // at drop time, so it is the row's final position.
            handler.post(new DispatchRunnable(viewHolder.getAdapterPosition(), 1, ItemViewModel.this));
        }
    });

    /**
     * Builds a map of group, then type, then active state, to a drawable. Types 1 to 4 go under
     * group 0 and types 5 and 6 under group 1, matching ItemInfo's groups. Each shade is type ×
     * 0x2A2A2A, so type 1 is 0x2A2A2A and type 6 is 0xFCFCFC. Active states get alpha 0xFF and
     * inactive ones 0x66, which is fainter.
     */
    private static HashMap icons() {
        HashMap groups = new HashMap();
        for (int type = 1; type <= 6; type++) {
            HashMap states = new HashMap();
            states.put(Boolean.TRUE, new ColorDrawable(0xFF000000 | type * 0x2A2A2A));
            states.put(Boolean.FALSE, new ColorDrawable(0x66000000 | type * 0x2A2A2A));
            // computeIfAbsent creates a group's map for its first type and returns the existing
            // map afterwards, so type 2 lands in the same map as type 1.
            HashMap types = (HashMap) groups.computeIfAbsent(Integer.valueOf(type <= 4 ? 0 : 1), key -> new HashMap());
            types.put(Integer.valueOf(type), states);
        }
        return groups;
    }

    public final SpeechRecognizer getRecognizer() {
        SpeechRecognizer recognizer = this.speechRecognizer;
        if (recognizer != null) {
            return recognizer;
        }
        VoiceCommandUtils.throwUninitializedProperty("speechRecognizer");
        // Reached only if the helper returns normally; throw null then raises a
        // NullPointerException, so the method never ends without a recognizer.
        throw null;
    }

    /**
     * The mic, the mode switch and the selection toggle act here; every other click posts its view
     * id to items for SpeechActivity.
     */
    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        int id = view.getId();
        if (id == R.id.btnMic) {
            // listening is raised before startListening, so the bound UI shows the listening state
            // at once. getRecognizer throws if speechRecognizer was never set.
            this.listening.set(true);
            getRecognizer().startListening(this.recognizerIntent);
        } else if (id == R.id.switchMode) {
            // These two buttons are handled here and publish no id, so the activity's observer
            // never sees them.
            this.directMode.set(!this.directMode.get());
        } else if (id == R.id.btnToggle) {
            this.selectionMode.set(!this.selectionMode.get());
        } else {
            // setValue must run on the main thread, and it notifies observers even when the id
            // equals the last one, so pressing the same button twice acts twice.
            this.clickedId.setValue(Integer.valueOf(id));
        }
    }
}
