/*
 * Immutable settings action carrying the resume flag, with value-based equals and hashCode.
 */
package app.playback.settings;


public final class SetResume implements SettingsAction {
    public final boolean enabled;

    public SetResume(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetResume) {
            return this.enabled == ((SetResume) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Output has the form SetResume(enabled=true), naming the single field.
        return new StringBuilder("SetResume(enabled=").append(this.enabled).append(")").toString();
    }
}
