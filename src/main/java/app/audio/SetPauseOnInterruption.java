/*
 * Immutable SettingsAction holding one enabled flag for pausing on interruption. Instances are
 * compared by that flag alone.
 */
package app.audio;

public final class SetPauseOnInterruption implements SettingsAction {
    public final boolean enabled;

    public SetPauseOnInterruption(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetPauseOnInterruption)) {
            return false;
        }
        SetPauseOnInterruption other = (SetPauseOnInterruption) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetPauseOnInterruption(enabled=").append(enabled).append(")").toString();
    }
}
