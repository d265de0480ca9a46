/*
 * Immutable settings action carrying a seek step in whole seconds, equal to another instance when
 * the seconds match.
 */
package app.playback.settings;


public final class SetSeekIncrement implements SettingsAction {
    public final int seconds;

    public SetSeekIncrement(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetSeekIncrement) {
            return this.seconds == ((SetSeekIncrement) obj).seconds;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the int itself, so SetSeekIncrement(15) hashes to 15 and
        // SetSeekIncrement(-5) to -5.
        return Integer.hashCode(this.seconds);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetSeekIncrement(seconds=").append(this.seconds).append(")").toString();
    }
}
