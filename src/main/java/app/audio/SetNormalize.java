/*
 * Immutable SettingsAction carrying a single enabled flag for the normalize setting. Two instances
 * with the same flag compare equal.
 */
package app.audio;

public final class SetNormalize implements SettingsAction {
    public final boolean enabled;

    public SetNormalize(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetNormalize)) {
            return false;
        }
        SetNormalize other = (SetNormalize) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetNormalize(enabled=").append(enabled).append(")").toString();
    }
}
