/*
 * A mode picker. The voice and game buttons post their id and then overwrite the AppConfig in
 * config.target with that mode's motor count, title string, guide resource and image list. The
 * text-macro button only posts its id.
 */
package app.voice.control;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalmero.vcoding.R;

import app.measurement.CallbackDispatcher;
import app.voice.VoiceCommandUtils;

import collections.MessageFormats;

import app.model.AppConfig;

public final class ModeSelectViewModel extends ViewModel {
    public final CallbackDispatcher config = new CallbackDispatcher();
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));

    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        int id = view.getId();
        CallbackDispatcher callbackDispatcher = this.config;
        if (id == R.id.btnModeVoice) {
            // setValue notifies active observers at once, before the config writes below, so an
            // observer running inside this call still sees the previous mode's values.
            clickedId.setValue(Integer.valueOf(view.getId()));
            ((AppConfig) callbackDispatcher.target).motorCount = 2;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).titleRes = R.string.mode_voice_title;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).detailRes = R.raw.guide_voice;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).images = MessageFormats.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.mode_voice_1), Integer.valueOf(R.drawable.mode_voice_2), Integer.valueOf(R.drawable.mode_voice_3)});
        } else if (id == R.id.btnModeGame) {
            // A motorCount of 3 and this titleRes are the values the voice listener checks to add
            // a third motor command and to pick its larger distance and turn factors.
            clickedId.setValue(Integer.valueOf(view.getId()));
            ((AppConfig) callbackDispatcher.target).motorCount = 3;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).titleRes = R.string.mode_game_title;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).detailRes = R.raw.guide_game;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).images = MessageFormats.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.mode_game_1), Integer.valueOf(R.drawable.mode_game_2), Integer.valueOf(R.drawable.mode_game_3), Integer.valueOf(R.drawable.mode_game_4)});
        } else if (id == R.id.btnModeTextMacro) {
            // No config fields change for this button.
            clickedId.setValue(Integer.valueOf(view.getId()));
        }
    }
}
