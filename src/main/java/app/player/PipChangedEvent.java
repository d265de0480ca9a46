/*
 * A player action that carries whether picture-in-picture is on. Two instances are equal exactly
 * when their inPip flags match, and hashCode and toString, such as PipChanged(inPip=true), agree
 * with that.
 */
package app.player;

public final class PipChangedEvent implements PlayerAction {
    public final boolean inPip;

    public PipChangedEvent(boolean inPip) {
        this.inPip = inPip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PipChangedEvent)) {
            return false;
        }
        return this.inPip == ((PipChangedEvent) obj).inPip;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.inPip);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PipChanged(inPip=");
        return stringBuilder.append(this.inPip).append(")").toString();
    }
}
