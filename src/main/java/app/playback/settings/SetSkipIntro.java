/*
 * Immutable settings action holding the skip-intro flag, with equality, hashing and text all based
 * on that one boolean.
 */
package app.playback.settings;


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
            // Compared with == on primitives, so only the flag value matters, never the instance.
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
        return new StringBuilder("SetSkipIntro(enabled=").append(this.enabled).append(")").toString();
    }
}
