/*
 * Error reason for a request that timed out, with a shared INSTANCE; every instance equals every
 * other, and toString returns a fixed tag instead of the stored message.
 */
package app.data;

public final class TimeoutError extends ErrorReason {
    public static final TimeoutError INSTANCE = new TimeoutError("Request timed out");

    public TimeoutError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeoutError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 838713345;
    }

    @Override
    public final String toString() {
        return "Timeout";
    }
}
