package app.voice.control;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalmero.vcoding.R;

import app.measurement.ValueHolder;
import app.voice.VoiceCommandUtils;

public final class ButtonViewModel extends ViewModel {
    /**
     * The listeners below read AppConfig from this holder's target when a touch ends.
     */
    public final ValueHolder holder = new ValueHolder(12);
    public final MutableLiveData<Integer> state = new MutableLiveData<>(Integer.valueOf(0));
    /**
     * this escapes before the constructor finishes; the listeners read holder only from touch
     * callbacks.
     */
    public final SeekBarListener value = new SeekBarListener(this, 0);
    public final SeekBarListener secondValue = new SeekBarListener(this, 1);

    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        int id = view.getId();
        MutableLiveData<Integer> state = this.state;
        // Clicks on any other view leave state unchanged.
        if (id == R.id.btnCancel || id == R.id.btnSubmit) {
            state.setValue(Integer.valueOf(view.getId()));
        }
    }
}
