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
    public final MutableLiveData<Integer> mode = new MutableLiveData<>(Integer.valueOf(0));

    /**
     * Only the voice and game buttons rewrite the shared AppConfig. The text macro button records
     * its id and keeps whatever mode settings were set before.
     */
    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        int id = view.getId();
        CallbackDispatcher callbackDispatcher = this.config;
        MutableLiveData<Integer> selected = this.mode;
        if (id == R.id.btnModeVoice) {
            selected.setValue(Integer.valueOf(view.getId()));
            ((AppConfig) callbackDispatcher.target).motorCount = 2;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).titleRes = 2131820547;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).detailRes = 2131755009;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).images = MessageFormats.arrayListOf(new Integer[]{Integer.valueOf(2131230863), Integer.valueOf(2131230864), Integer.valueOf(2131230865)});
        } else if (id == R.id.btnModeGame) {
            selected.setValue(Integer.valueOf(view.getId()));
            ((AppConfig) callbackDispatcher.target).motorCount = 3;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).titleRes = 2131820548;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).detailRes = 2131755010;
            ((AppConfig) callbackDispatcher.target).getClass();
            ((AppConfig) callbackDispatcher.target).images = MessageFormats.arrayListOf(new Integer[]{Integer.valueOf(2131230866), Integer.valueOf(2131230867), Integer.valueOf(2131230868), Integer.valueOf(2131230869)});
        } else if (id == R.id.btnModeTextMacro) {
            selected.setValue(Integer.valueOf(view.getId()));
        }
    }
}
