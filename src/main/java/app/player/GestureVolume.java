/*
 * Immutable player action that carries a volume value from a gesture and its finished flag, with
 * equals and hashCode over both fields.
 */
package app.player;

public final class GestureVolume implements PlayerAction {
    public final float value;
    public final boolean finished;

    public GestureVolume(float value, boolean finished) {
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
        } else if (!(other instanceof GestureVolume)) {
            return false;
        } else {
            GestureVolume gesture = (GestureVolume)other;
            // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f apart, in line with
            // Float.hashCode.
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
        // For example, value 1.0f with finished true: Float.hashCode(1.0f) is 1065353216, times 31
        // wraps as an int to -1333788672, and adding 1231 gives -1333787441.
        return hash * 31 + Boolean.hashCode(this.finished);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GestureVolume(value=");
        builder.append(this.value);
        builder.append(", finished=");
        builder.append(this.finished);
        builder.append(")");
        return builder.toString();
    }
}
