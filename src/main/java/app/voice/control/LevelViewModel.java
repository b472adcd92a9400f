package app.voice.control;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import app.voice.VoiceCommandUtils;

import screen.ScreenState;

public final class LevelViewModel extends ViewModel {
    /**
     * Same shape as ToggleViewModel's first two fields, but ScreenState starts at 1.
     */
    public final ScreenState options = new ScreenState(1);
    public final x_2 count = new x_2(Integer.valueOf(0));

    /** The guide's buttons post their id for GuideActivity's observer. */
    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        count.f(Integer.valueOf(view.getId()));
    }
}
