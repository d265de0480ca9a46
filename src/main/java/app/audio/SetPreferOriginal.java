/*
 * Immutable SettingsAction holding one enabled flag for the prefer-original setting. Equality and
 * hashing depend only on that flag.
 */
package app.audio;

public final class SetPreferOriginal implements SettingsAction {
    public final boolean enabled;

    public SetPreferOriginal(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetPreferOriginal)) {
            return false;
        }
        SetPreferOriginal other = (SetPreferOriginal) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetPreferOriginal(enabled=").append(enabled).append(")").toString();
    }
}
