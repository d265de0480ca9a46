/*
 * A player action that holds one position in milliseconds. Equal instances share that position,
 * and hashCode and toString, such as ScrubStart(positionMs=0), are derived from it.
 */
package app.player;

public final class ScrubStartAction implements PlayerAction {
    public final long positionMs;

    public ScrubStartAction(long positionMs) {
        this.positionMs = positionMs;
    }

    /**
     * Returns the position given at construction; the field is final, so it never changes.
     */
    public final long getPositionMs() {
        return this.positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrubStartAction)) {
            return false;
        }
        return this.positionMs == ((ScrubStartAction) obj).positionMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ScrubStart(positionMs=");
        stringBuilder.append(this.positionMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
