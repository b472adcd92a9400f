/*
 * Collects the entries of PERMISSIONS that are not yet granted and asks for all of them in one
 * system request.
 */
package helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import codes.PermissionCodes;

import java.util.ArrayList;

/** Asks for the runtime permissions that the speech and Bluetooth screens need and lack. */
public final class PermissionHelper {
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};

    /** The answer reaches the activity's onRequestPermissionsResult with PermissionCodes.REQUEST_CODE. */
    public void requestMissing(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, no request is made and no result callback arrives.
        // If only RECORD_AUDIO is missing, the request holds just that one permission.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), PermissionCodes.REQUEST_CODE);
        }
    }
}
