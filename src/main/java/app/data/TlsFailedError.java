/*
 * Error reason for a failed secure connection, with a shared INSTANCE; equality ignores the
 * message and uses class alone, and toString gives a short tag, not the message.
 */
package app.data;

public final class TlsFailedError extends ErrorReason {
    public static final TlsFailedError INSTANCE = new TlsFailedError("Secure connection failed");

    public TlsFailedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TlsFailedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -387603528;
    }

    @Override
    public final String toString() {
        return "TlsFailed";
    }
}
