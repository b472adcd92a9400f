package app.voice.control;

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
}
