/*
 * Immutable snapshot of a double-tap indicator: whether it shows, its direction, the seconds added
 * up so far and a token. equals compares all four fields, and hashCode folds them in field order
 * with the usual multiply-by-31 chain.
 */
package app.player;


public final class DoubleTapState {
    public final boolean visible;
    public final boolean forward;
    public final int accumulatedSeconds;
    /**
     * equals compares it like the other fields, so two states that differ only in token are
     * unequal.
     */
    public final int token;

    /**
     * The argument order differs from the field order: the two ints come first, then visible and
     * forward.
     */
    public DoubleTapState(int accumulatedSeconds, int token, boolean visible, boolean forward) {
        super();
        this.visible = visible;
        this.forward = forward;
        this.accumulatedSeconds = accumulatedSeconds;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DoubleTapState)) {
            return false;
        } else {
            DoubleTapState state = (DoubleTapState)other;
            if (this.visible != state.visible) {
                return false;
            } else if (this.forward != state.forward) {
                return false;
            } else if (this.accumulatedSeconds != state.accumulatedSeconds) {
                return false;
            } else {
                return this.token == state.token;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Worked example: visible and forward both true, 10 seconds and token 2 give
        // (1231*31+1231)*31 = 1221152, then (1221152+10)*31 = 37856022, plus 2 = 37856024.
        int hash = (Boolean.hashCode(this.visible) * 31 + Boolean.hashCode(this.forward)) * 31;
        int mixed = (hash + Integer.hashCode(this.accumulatedSeconds)) * 31;
        return Integer.hashCode(this.token) + mixed;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DoubleTapState(visible=");
        builder.append(this.visible);
        builder.append(", forward=");
        builder.append(this.forward);
        builder.append(", accumulatedSeconds=");
        builder.append(this.accumulatedSeconds);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(")");
        return builder.toString();
    }
}
