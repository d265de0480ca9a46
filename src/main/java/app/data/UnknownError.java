/*
 * Error reason for an unclassified failure, with a shared INSTANCE; all instances are equal by
 * class alone, and toString returns a fixed tag instead of the message.
 */
package app.data;

public final class UnknownError extends ErrorReason {
    public static final UnknownError INSTANCE = new UnknownError("Unknown error");

    public UnknownError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1867783914;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
