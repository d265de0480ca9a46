/*
 * Immutable player action for a seek gesture: an offset in milliseconds plus a flag for the end of
 * the gesture. Two instances are equal when both fields match.
 */
package app.player;

public final class GestureSeekDelta implements PlayerAction {
    /**
     * Stored as given; the class puts no sign or range check on it.
     */
    public final long deltaMs;
    public final boolean finished;

    public GestureSeekDelta(long deltaMs, boolean finished) {
        super();
        this.deltaMs = deltaMs;
        this.finished = finished;
    }

    public final long getDeltaMs() {
        return this.deltaMs;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GestureSeekDelta)) {
            return false;
        } else {
            GestureSeekDelta gesture = (GestureSeekDelta)other;
            if (this.deltaMs != gesture.deltaMs) {
                return false;
            } else {
                return this.finished == gesture.finished;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together; for deltaMs 10000 and finished
        // true the result is 10000*31 + 1231 = 311231.
        int hash = Long.hashCode(this.deltaMs);
        return hash * 31 + Boolean.hashCode(this.finished);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GestureSeekDelta(deltaMs=");
        builder.append(this.deltaMs);
        builder.append(", finished=");
        builder.append(this.finished);
        builder.append(")");
        return builder.toString();
    }
}
