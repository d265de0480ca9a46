/*
 * Immutable player action for a double-tap seek that holds only its direction; two instances are
 * equal exactly when forward matches, and hashCode is Boolean.hashCode of that flag.
 */
package app.player;

public final class DoubleTapSeek implements PlayerAction {
    public final boolean forward;

    public DoubleTapSeek(boolean forward) {
        super();
        this.forward = forward;
    }

    public final boolean getForward() {
        return this.forward;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DoubleTapSeek)) {
            return false;
        } else {
            return this.forward == ((DoubleTapSeek)other).forward;
        }
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so the two directions hash apart.
        return Boolean.hashCode(this.forward);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DoubleTapSeek(forward=");
        builder.append(this.forward);
        builder.append(")");
        return builder.toString();
    }
}
