/*
 * Error reason for a cancelled operation, with a shared INSTANCE; every instance equals every
 * other and shares one hash code, whatever message it holds.
 */
package app.data;

public final class CancelledError extends ErrorReason {
    public static final CancelledError INSTANCE = new CancelledError("Cancelled");

    public CancelledError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelledError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1025215503;
    }

    @Override
    public final String toString() {
        return "Cancelled";
    }
}
