package app.voice.control;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import screen.ScreenState;

public final class LevelViewModel extends ViewModel {
    /**
     * Same shape as ToggleViewModel's first two fields, but ScreenState starts at 1.
     */
    public final ScreenState options = new ScreenState(1);
    public final x_2 count = new x_2(Integer.valueOf(0));
}
