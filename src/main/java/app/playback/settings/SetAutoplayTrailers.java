/*
 * Immutable settings action holding whether trailers autoplay, with equality and hashing based
 * only on that flag.
 */
package app.playback.settings;


public final class SetAutoplayTrailers implements SettingsAction {
    public final boolean enabled;

    public SetAutoplayTrailers(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetAutoplayTrailers) {
            return this.enabled == ((SetAutoplayTrailers) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetAutoplayTrailers(enabled=").append(this.enabled).append(")").toString();
    }
}
