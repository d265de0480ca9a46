/*
 * Error reason for a missing or invalid API key, with a shared INSTANCE; any two instances compare
 * equal and hash alike, and toString returns a short fixed tag rather than the stored message.
 */
package app.data;

public final class UnauthorizedError extends ErrorReason {
    public static final UnauthorizedError INSTANCE = new UnauthorizedError("Missing or invalid API key");

    public UnauthorizedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnauthorizedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1056082516;
    }

    @Override
    public final String toString() {
        return "Unauthorized";
    }
}
