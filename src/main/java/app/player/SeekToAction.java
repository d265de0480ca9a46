/*
 * A player action that holds a target position in milliseconds. Instances compare equal when the
 * positions match, and hashCode and toString, such as SeekTo(positionMs=90000), depend only on
 * that value.
 */
package app.player;

public final class SeekToAction implements PlayerAction {
    public final long positionMs;

    public SeekToAction(long positionMs) {
        this.positionMs = positionMs;
    }

    /**
     * Returns the position fixed at construction.
     */
    public final long getPositionMs() {
        return this.positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekToAction)) {
            return false;
        }
        return this.positionMs == ((SeekToAction) obj).positionMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SeekTo(positionMs=");
        stringBuilder.append(this.positionMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
