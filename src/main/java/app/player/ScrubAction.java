/*
 * A player action that carries one position in milliseconds. Two instances are equal when their
 * positions match, and hashCode and toString, such as Scrub(positionMs=1500), follow that value.
 */
package app.player;

public final class ScrubAction implements PlayerAction {
    public final long positionMs;

    public ScrubAction(long positionMs) {
        this.positionMs = positionMs;
    }

    /**
     * Returns the stored position unchanged; it is fixed at construction.
     */
    public final long getPositionMs() {
        return this.positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrubAction)) {
            return false;
        }
        return this.positionMs == ((ScrubAction) obj).positionMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Scrub(positionMs=");
        stringBuilder.append(this.positionMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
