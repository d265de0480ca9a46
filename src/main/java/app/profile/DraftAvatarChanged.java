/*
 * An immutable profile action that carries a single int index, with value equality and a readable
 * string form, so two instances built with the same index compare and hash equal.
 */
package app.profile;


public final class DraftAvatarChanged implements ProfileAction {
    public final int index;

    public DraftAvatarChanged(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null, so equals never throws.
        if (!(obj instanceof DraftAvatarChanged)) {
            return false;
        }
        DraftAvatarChanged draftAvatarChanged = (DraftAvatarChanged) obj;
        return this.index == draftAvatarChanged.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DraftAvatarChanged(index=");
        return sb.append(this.index).append(")").toString();
    }
}
