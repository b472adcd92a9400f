/*
 * One listener class serves the positive buttons of two dialogs: role chooses the action and
 * target is the object it acts on.
 */
package callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.voice.control.ItemViewModel;

/**
 * A dialog's positive button. Role 0 (permission dialog, target the activity) opens this app's
 * settings page; role 1 (delete-all dialog, target the ItemViewModel) empties the speech queue.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int role;
    public final Object target;

    public ActionClickListener(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only role 0 takes the settings branch. Any other role is handled as delete-all, so
        // target must then be an ItemViewModel or the cast fails.
        if (role == 0) {
            Activity activity = (Activity) target;
            // The package URI opens this app's own details page, where the user can grant
            // permissions by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            return;
        }
        ItemViewModel viewModel = (ItemViewModel) target;
        viewModel.queuedItems.clear();
        // The whole list changed, so the adapter is told to rebind everything.
        viewModel.queuedAdapter.notifyDataSetChanged();
    }
}
