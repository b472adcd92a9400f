package app.voice.control;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import screen.ScreenState;

/**
 * Holds view state only; every field starts at 0 or false.
 */
public final class ToggleViewModel extends ViewModel {
    public final ScreenState settings = new ScreenState(0);
    public final x_2 count = new x_2(Integer.valueOf(0));
    public final ObservableInt toggle = new ObservableInt(0);
    public final x_2 value = new x_2(Boolean.FALSE);

    /** Posts the clicked view's id to count; ConnectActivity's CallbackDispatcher(13) acts on it. */
    public final void onClick(View view) {
        count.f(Integer.valueOf(view.getId()));
    }
}
