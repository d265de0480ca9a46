/*
 * Stateless marker for a granted permission. It is shared through one instance built in the static
 * initializer.
 */
package app.permission;

public final class PermissionGranted implements FinishWorking {
    public static final PermissionGranted INSTANCE;

    static {
        PermissionGranted permissiongranted = new PermissionGranted();
        INSTANCE = permissiongranted;
    }
}
