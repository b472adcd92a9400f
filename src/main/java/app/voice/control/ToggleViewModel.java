/*
 * A screen model with a settings ScreenState built from 0, an int toggle and a loading flag for
 * binding, and clickedId, which receives every clicked view id.
 */
package app.voice.control;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import screen.ScreenState;

public final class ToggleViewModel extends ViewModel {
    public final ScreenState settings = new ScreenState(0);
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));
    public final ObservableInt toggle = new ObservableInt(0);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    /** Posts the clicked view's id; ConnectActivity's CallbackDispatcher(13) acts on it. */
    public final void onClick(View view) {
        // There is no null check here, so a null view throws NullPointerException from getId.
        clickedId.setValue(Integer.valueOf(view.getId()));
    }
}
