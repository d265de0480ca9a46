/*
 * Error reason for a missing internet connection, with a shared INSTANCE; instances are equal by
 * class alone, and toString gives a short tag rather than the stored message.
 */
package app.data;

public final class NetworkError extends ErrorReason {
    public static final NetworkError INSTANCE = new NetworkError("No internet connection");

    public NetworkError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -298857266;
    }

    @Override
    public final String toString() {
        return "Network";
    }
}
