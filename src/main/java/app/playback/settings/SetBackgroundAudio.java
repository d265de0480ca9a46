/*
 * Immutable settings action wrapping the background-audio flag; two instances are equal exactly
 * when their flags match.
 */
package app.playback.settings;


public final class SetBackgroundAudio implements SettingsAction {
    public final boolean enabled;

    public SetBackgroundAudio(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetBackgroundAudio) {
            return this.enabled == ((SetBackgroundAudio) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // A true flag prints as SetBackgroundAudio(enabled=true), naming the single field.
        return new StringBuilder("SetBackgroundAudio(enabled=").append(this.enabled).append(")").toString();
    }
}
