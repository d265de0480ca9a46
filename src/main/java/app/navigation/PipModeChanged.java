/*
 * PinAction value carrying one boolean, inPip. Two instances are equal exactly when their inPip
 * values match, and hashCode uses Boolean.hashCode, so equal values hash alike.
 */
package app.navigation;

public final class PipModeChanged implements PinAction {
    public final boolean inPip;

    public PipModeChanged(final boolean inPip) {
        this.inPip = inPip;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PipModeChanged)) {
            return false;
        }
        final PipModeChanged pipModeChanged = (PipModeChanged)o;
        return this.inPip == pipModeChanged.inPip;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.inPip);
    }

    @Override
    public final String toString() {
        // Example output: PipModeChanged(inPip=true).
        return "PipModeChanged(inPip=" + this.inPip + ")";
    }
}
