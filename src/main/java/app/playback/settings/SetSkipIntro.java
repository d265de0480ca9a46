package app.playback.settings;

import android.support.v4.media.c_2;

/**
 * An action carrying the new skip-intro prompt value. Equality and hashing use only enabled, so
 * instances with the same flag compare equal.
 */
public final class SetSkipIntro implements SettingsAction {
    public final boolean enabled;

    public SetSkipIntro(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetSkipIntro) {
            return this.enabled == ((SetSkipIntro) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return c_2.n(new StringBuilder("SetSkipIntro(enabled="), this.enabled, ")");
    }
}
