/*
 * Error reason for an unavailable service, with a shared INSTANCE; instances are equal by class
 * alone, and toString gives a fixed tag instead of the message.
 */
package app.data;

public final class ServerError extends ErrorReason {
    public static final ServerError INSTANCE = new ServerError("Service unavailable");

    public ServerError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1657464995;
    }

    @Override
    public final String toString() {
        return "Server";
    }
}
