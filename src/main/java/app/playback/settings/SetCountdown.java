/*
 * Immutable settings action carrying a countdown length in whole seconds, compared and hashed by
 * that int.
 */
package app.playback.settings;


public final class SetCountdown implements SettingsAction {
    public final int seconds;

    public SetCountdown(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetCountdown) {
            return this.seconds == ((SetCountdown) obj).seconds;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so SetCountdown(10) hashes to 10.
        return Integer.hashCode(this.seconds);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetCountdown(seconds=").append(this.seconds).append(")").toString();
    }
}
