/*
 * Error reason for when no playable source exists, with a shared INSTANCE; any two instances
 * compare equal regardless of message, and toString returns a fixed tag instead of the message.
 */
package app.data;

public final class NoSourceError extends ErrorReason {
    public static final NoSourceError INSTANCE = new NoSourceError("No playable source");

    public NoSourceError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoSourceError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1341509988;
    }

    @Override
    public final String toString() {
        return "NoSource";
    }
}
