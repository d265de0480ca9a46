/*
 * Stateless PinAction value with a shared INSTANCE. Every instance of this class compares equal to
 * the others, hashes to one fixed constant and prints as NotificationPermissionHandled.
 */
package app.navigation;

public final class NotificationPermissionHandled implements PinAction {
    public static final NotificationPermissionHandled INSTANCE;

    static {
        INSTANCE = new NotificationPermissionHandled();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any object of this class counts as equal, which keeps equals consistent with the
        // constant hashCode.
        if (!(o instanceof NotificationPermissionHandled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 146626966;
    }

    @Override
    public final String toString() {
        return "NotificationPermissionHandled";
    }
}
