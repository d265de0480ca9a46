/*
 * Wraps one boolean as a storage intent. Equality, hash and text all depend only on that flag, so
 * two instances with the same value compare equal.
 */
package app.storage;

public final class SetAutoDelete implements StorageIntent {
    public final boolean enabled;

    public SetAutoDelete(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetAutoDelete)) {
            return false;
        }
        SetAutoDelete setAutoDelete = (SetAutoDelete) obj;
        // This is value equality: any SetAutoDelete(true) equals any other SetAutoDelete(true),
        // whichever instance it is.
        return this.enabled == setAutoDelete.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetAutoDelete(enabled=").append(this.enabled).append(")").toString();
    }
}
