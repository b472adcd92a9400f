/*
 * Backs a screen whose two labels start from entries 1 and 2 of items.values. Each click posts the
 * view id and then sets busy by comparing the joined labels with the config's group number.
 */
package app.voice.control;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.voice.VoiceCommandUtils;

import data.DataHolder;

import app.model.AppConfig;

import java.util.List;

public final class ControlViewModel extends ViewModel {
    public final DataHolder items = new DataHolder(24);
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));
    /**
     * items.values must be a List with at least three entries when this object is built, or the
     * constructor throws IndexOutOfBoundsException.
     */
    public final ObservableField labelA = new ObservableField(((List) items.values).get(1));
    public final ObservableField labelB = new ObservableField(((List) items.values).get(2));
    public final ObservableBoolean busy = new ObservableBoolean(false);

    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        Integer id = view.getId();
        this.clickedId.setValue(id);
        // Joining is plain string concatenation, so labels "1" and "2" give "12"; a null label
        // becomes the text "null".
        boolean areEqual = VoiceCommandUtils.areEqual((String) this.labelA.get() + ((String) this.labelB.get()), ((AppConfig) this.items.config).groupNumber);
        // busy is true exactly when the joined keys differ from the group number, and it is recomputed on
        // every click.
        this.busy.set(!areEqual);
    }
}
