/*
 * Error reason for a server name that failed to resolve, with a shared INSTANCE; equality is by
 * class alone, so any two instances are equal and the constant hash code agrees with that.
 */
package app.data;

public final class DnsFailedError extends ErrorReason {
    public static final DnsFailedError INSTANCE = new DnsFailedError("Server name could not be resolved");

    public DnsFailedError(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DnsFailedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1952517478;
    }

    @Override
    public final String toString() {
        return "DnsFailed";
    }
}
