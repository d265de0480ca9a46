package app.playback.settings;

import android.support.v4.media.c_2;

/**
 * An action carrying the new picture-in-picture value. Equality and hashing use only enabled, so
 * instances with the same flag are equal.
 */
public final class SetPip implements SettingsAction {
    public final boolean enabled;

    public SetPip(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetPip) {
            return this.enabled == ((SetPip) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return c_2.n(new StringBuilder("SetPip(enabled="), this.enabled, ")");
    }
}
