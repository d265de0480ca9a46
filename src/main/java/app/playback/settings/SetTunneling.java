/*
 * Immutable settings action carrying the tunneling flag, compared by value rather than by
 * identity.
 */
package app.playback.settings;


public final class SetTunneling implements SettingsAction {
    public final boolean enabled;

    public SetTunneling(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetTunneling) {
            return this.enabled == ((SetTunneling) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1231 and false to 1237, the same values Boolean.hashCode gives anywhere.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetTunneling(enabled=").append(this.enabled).append(")").toString();
    }
}
