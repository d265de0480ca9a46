/*
 * Immutable settings action holding the pip flag, compared and hashed by value.
 */
package app.playback.settings;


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
            // The same-reference check above is only a shortcut; distinct instances with equal
            // flags also return true here.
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
        return new StringBuilder("SetPip(enabled=").append(this.enabled).append(")").toString();
    }
}
