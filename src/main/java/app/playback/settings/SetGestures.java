/*
 * Immutable settings action holding whether gestures are enabled, with equals, hashCode and
 * toString all built from that flag.
 */
package app.playback.settings;


public final class SetGestures implements SettingsAction {
    public final boolean enabled;

    public SetGestures(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetGestures) {
            return this.enabled == ((SetGestures) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // SetGestures(false) prints as SetGestures(enabled=false).
        return new StringBuilder("SetGestures(enabled=").append(this.enabled).append(")").toString();
    }
}
