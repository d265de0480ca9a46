/*
 * Immutable player action that carries a playback speed. Two instances are equal when
 * Float.compare finds the speeds equal, and hashCode is Float.hashCode of the speed.
 */
package app.player;

public final class SetSpeed implements PlayerAction {
    public final float speed;

    public SetSpeed(float speed) {
        super();
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetSpeed)) {
            return false;
        } else {
            // Because of Float.compare, SetSpeed(Float.NaN) equals another NaN speed, while 0.0f
            // and -0.0f differ.
            return Float.compare(this.speed, ((SetSpeed)other).speed) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.speed);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SetSpeed(speed=");
        builder.append(this.speed);
        builder.append(")");
        return builder.toString();
    }
}
