/*
 * Immutable player action that carries a brightness value from a gesture and whether the gesture
 * has finished; equals and hashCode cover both fields.
 */
package app.player;

public final class GestureBrightness implements PlayerAction {
    public final float value;
    public final boolean finished;

    public GestureBrightness(float value, boolean finished) {
        super();
        this.value = value;
        this.finished = finished;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GestureBrightness)) {
            return false;
        } else {
            GestureBrightness gesture = (GestureBrightness)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches Float.hashCode, so equal objects always hash alike.
            if (Float.compare(this.value, gesture.value) != 0) {
                return false;
            } else {
                return this.finished == gesture.finished;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.value);
        // Combines as hash(value)*31 + hash(finished), and any overflow wraps around silently, as
        // int arithmetic does.
        return hash * 31 + Boolean.hashCode(this.finished);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GestureBrightness(value=");
        builder.append(this.value);
        builder.append(", finished=");
        builder.append(this.finished);
        builder.append(")");
        return builder.toString();
    }
}
