/*
 * Holds a byte count as a storage intent. equals, hashCode and toString all derive from that
 * single long, so intents with the same count are interchangeable.
 */
package app.storage;

public final class SetMaxBytes implements StorageIntent {
    public final long bytes;

    public SetMaxBytes(long bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetMaxBytes)) {
            return false;
        }
        SetMaxBytes setMaxBytes = (SetMaxBytes) obj;
        return this.bytes == setMaxBytes.bytes;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so counts above the int range
        // still hash consistently.
        return Long.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "SetMaxBytes(bytes=" + this.bytes + ")";
    }
}
