/*
 * A constant that ties a permission request to its result callback.
 */
package codes;

public final class PermissionCodes {
    /** The request code the app's permission requests carry. */
    public static final int REQUEST_CODE = 100;
}
