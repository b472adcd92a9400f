/*
 * A screen model that posts the id of any clicked view to clickedId, with no filtering by id;
 * options is a ScreenState built with argument 1.
 */
package app.voice.control;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.voice.VoiceCommandUtils;

import screen.ScreenState;

public final class LevelViewModel extends ViewModel {
    public final ScreenState options = new ScreenState(1);
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));

    /** The guide's buttons post their id for GuideActivity's observer. */
    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        // setValue requires the main thread, and the same id posted twice is still delivered to
        // observers again.
        clickedId.setValue(Integer.valueOf(view.getId()));
    }
}
