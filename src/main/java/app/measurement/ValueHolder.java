/*
 * Observes a LiveData value, and role chooses the work. Role 13 shows or hides a ConnectActivity's
 * loading dialog. Any other role treats the value as a SettingActivity's clicked button id, which
 * either saves or reverts the speed and distance levels in the shared config and then closes the
 * screen. The two-argument constructor records the config's levels at that moment, and cancel
 * restores them.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.model.AppConfig;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.ConnectActivity;
import com.jalmero.vcoding.view.SettingActivity;

/**
 * role picks what this holds. 12: target is the shared AppConfig (the settings screen's levels).
 * 13: observes ConnectActivity's loading flag, showing the loading dialog while it is true.
 * 14: observes SettingActivity's clicked button: submit keeps the chosen levels (config and the
 * SPEED/DISTANCE preferences), cancel puts back the levels the screen opened with; both close.
 */
public final class ValueHolder implements Observer<Object> {
    public final int role;
    public final Object target;
    private int openSpeedLevel;
    private int openDistanceLevel;

    public ValueHolder(int role) {
        this.role = role;
        this.target = MainApplication.defaultConfig;
    }

    public ValueHolder(int role, Object target) {
        this.role = role;
        this.target = target;
        AppConfig config = MainApplication.defaultConfig;
        this.openSpeedLevel = config.speedLevel;
        this.openDistanceLevel = config.distanceLevel;
    }

    @Override
    public void onChanged(Object value) {
        if (role == 13) {
            ConnectActivity activity = (ConnectActivity) target;
            if ((Boolean) value) {
                activity.loadingDialog.show();
            } else {
                activity.loadingDialog.dismiss();
            }
            return;
        }
        SettingActivity activity = (SettingActivity) target;
        // The config is reached through the settings view model's holder, so that holder's target
        // must be the AppConfig.
        AppConfig config = (AppConfig) activity.viewModel.holder.target;
        int id = (Integer) value;
        if (id == R.id.btnSubmit) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE).edit();
            editor.putInt("SPEED", config.speedLevel);
            editor.putInt("DISTANCE", config.distanceLevel);
            // commit writes synchronously before the screen closes; cancel below changes only
            // memory and leaves the stored preferences as they were.
            editor.commit();
            activity.finish();
        } else if (id == R.id.btnCancel) {
            config.speedLevel = openSpeedLevel;
            config.distanceLevel = openDistanceLevel;
            activity.finish();
        }
    }
}
