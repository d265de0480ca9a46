/*
 * Error reason for too many requests, with a shared INSTANCE; all instances compare equal whatever
 * their message, and toString returns a short fixed tag rather than that message.
 */
package app.data;

public final class RateLimitedError extends ErrorReason {
    public static final RateLimitedError INSTANCE = new RateLimitedError("Too many requests");

    public RateLimitedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateLimitedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1859159866;
    }

    @Override
    public final String toString() {
        return "RateLimited";
    }
}
