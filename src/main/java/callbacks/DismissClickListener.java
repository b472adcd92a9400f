/*
 * The negative button for both dialogs; it dismisses whichever dialog it is attached to and acts
 * the same for both roles.
 */
package callbacks;

import android.content.DialogInterface;

/**
 * A dialog's negative button: closes the dialog (role 0 permission dialog, role 1 delete-all).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int role;

    public DismissClickListener(int role) {
        this.role = role;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
