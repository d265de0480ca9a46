/*
 * A storage intent with a single show flag. equals, hashCode and toString depend only on that
 * flag, so ShowDeleteAll(true) built twice gives equal values.
 */
package app.storage;

public final class ShowDeleteAll implements StorageIntent {
    public final boolean show;

    public ShowDeleteAll(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDeleteAll)) {
            return false;
        }
        ShowDeleteAll showDeleteAll = (ShowDeleteAll) obj;
        return this.show == showDeleteAll.show;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible intents
        // hash differently.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowDeleteAll(show=").append(this.show).append(")").toString();
    }
}
