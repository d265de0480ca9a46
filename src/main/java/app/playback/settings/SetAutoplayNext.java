/*
 * Immutable settings action carrying one autoplay-next flag, compared by value so two instances
 * with the same flag are equal and hash alike.
 */
package app.playback.settings;


public final class SetAutoplayNext implements SettingsAction {
    public final boolean enabled;

    public SetAutoplayNext(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetAutoplayNext) {
            // The class is final, so instanceof matches only this type; null fails the test and
            // returns false.
            return this.enabled == ((SetAutoplayNext) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetAutoplayNext(enabled=").append(this.enabled).append(")").toString();
    }
}
