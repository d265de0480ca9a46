package app.playback.settings;

import android.support.v4.media.c_2;

/**
 * An action carrying the new tunneling value. Equality and hashing use only enabled, so two
 * instances with the same flag are interchangeable.
 */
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
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return c_2.n(new StringBuilder("SetTunneling(enabled="), this.enabled, ")");
    }
}
