/*
 * Immutable settings action carrying the force-landscape flag, equal to another instance only when
 * both flags match.
 */
package app.playback.settings;


public final class SetForceLandscape implements SettingsAction {
    public final boolean enabled;

    public SetForceLandscape(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for other action types, so those always compare
        // unequal.
        if (obj instanceof SetForceLandscape) {
            return this.enabled == ((SetForceLandscape) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetForceLandscape(enabled=").append(this.enabled).append(")").toString();
    }
}
