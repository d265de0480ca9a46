/*
 * Immutable SettingsAction carrying an enabled flag for volume boost. Two instances built with the
 * same flag are equal and hash alike.
 */
package app.audio;

public final class SetVolumeBoost implements SettingsAction {
    public final boolean enabled;

    public SetVolumeBoost(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetVolumeBoost)) {
            return false;
        }
        SetVolumeBoost other = (SetVolumeBoost) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetVolumeBoost(enabled=").append(enabled).append(")").toString();
    }
}
