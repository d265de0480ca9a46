/*
 * Error reason for a server that could not be reached, with a shared INSTANCE; equality and
 * hashing depend only on the class, and toString returns a short fixed tag rather than the longer
 * stored message.
 */
package app.data;

public final class ServiceUnreachableError extends ErrorReason {
    public static final ServiceUnreachableError INSTANCE = new ServiceUnreachableError("The server could not be reached");

    public ServiceUnreachableError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceUnreachableError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -639794625;
    }

    @Override
    public final String toString() {
        return "ServiceUnreachable";
    }
}
