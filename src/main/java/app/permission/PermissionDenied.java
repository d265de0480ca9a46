/*
 * Result value for a refused notification permission, recording whether a rationale should be
 * shown. Equality and hashing use only that flag.
 */
package app.permission;

public final class PermissionDenied implements FinishWorking {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionDenied)) {
            return false;
        }
        PermissionDenied other = (PermissionDenied) o;
        return shouldShowRationale == other.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldShowRationale);
    }

    @Override
    public final String toString() {
        // The text begins with Denied rather than the class name, for example
        // Denied(shouldShowRationale=true).
        return "Denied(shouldShowRationale=" + shouldShowRationale + ")";
    }
}
