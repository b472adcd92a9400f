/*
 * Holds the state of a screen with cancel and submit buttons and two seek bars. The bars'
 * listeners write speed and distance levels into the config held by holder, while onClick reports
 * only the two button ids through clickedId.
 */
package app.voice.control;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalmero.vcoding.R;

import app.measurement.ValueHolder;
import app.voice.VoiceCommandUtils;

public final class ButtonViewModel extends ViewModel {
    public final ValueHolder holder = new ValueHolder(12);
    public final MutableLiveData<Integer> clickedId = new MutableLiveData<>(Integer.valueOf(0));
    public final SeekBarListener speedListener = new SeekBarListener(this, 0);
    public final SeekBarListener distanceListener = new SeekBarListener(this, 1);

    public final void onClick(View view) {
        VoiceCommandUtils.throwIfParameterNull(view, "view");
        int id = view.getId();
        // Any other view id is ignored, so clickedId keeps its last value; setValue must run on
        // the main thread.
        if (id == R.id.btnCancel || id == R.id.btnSubmit) {
            clickedId.setValue(Integer.valueOf(view.getId()));
        }
    }
}
