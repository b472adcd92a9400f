/*
 * One observer class serves three screens. role picks which button ids it answers, and each id
 * published by a screen's LiveData either starts the next activity or acts on the current one.
 * target is used only in the speech branch, where the delete button shows the view model's dialog.
 */
package observer;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.ConnectActivity;
import com.jalmero.vcoding.view.GroupActivity;
import com.jalmero.vcoding.view.GuideActivity;
import com.jalmero.vcoding.view.SettingActivity;
import com.jalmero.vcoding.view.SpeechActivity;

/**
 * Observes a screen's clicked view id (role 25 guide, 26 mode choice, 27 speech) and opens the
 * screen it leads to. The initial value 0 matches no button.
 */
public final class ActivityObserver implements Observer<Object> {
    public final Activity activity;
    public final Object target;
    public final int role;

    public ActivityObserver(Activity activity, Object target, int role) {
        this.activity = activity;
        this.target = target;
        this.role = role;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a non-null Integer, because unboxing null throws.
        int id = (Integer) value;
        switch (role) {
            case 25:
                if (id == R.id.btn_next) {
                    activity.startActivity(new Intent(activity, SpeechActivity.class));
                } else if (id == R.id.btn_back) {
                    // The back button behaves like the system back key.
                    activity.onBackPressed();
                }
                return;
            case 26:
                // All three mode buttons lead to the same guide screen.
                if (id == R.id.btnModeVoice || id == R.id.btnModeGame || id == R.id.btnModeTextMacro) {
                    activity.startActivity(new Intent(activity, GuideActivity.class));
                }
                return;
            // Role 27, and any role other than 25 and 26, takes this branch.
            default:
                if (id == R.id.btnConnect) {
                    activity.startActivity(new Intent(activity, ConnectActivity.class));
                } else if (id == R.id.btnGroup) {
                    activity.startActivity(new Intent(activity, GroupActivity.class));
                } else if (id == R.id.btnSetting) {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                } else if (id == R.id.btnDelete) {
                    ((SpeechActivity) target).viewModel.deleteDialog.show();
                }
        }
    }
}
