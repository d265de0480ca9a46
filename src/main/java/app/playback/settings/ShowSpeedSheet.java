/*
 * Immutable settings action carrying a show flag, compared and hashed by that flag alone.
 */
package app.playback.settings;


public final class ShowSpeedSheet implements SettingsAction {
    public final boolean show;

    public ShowSpeedSheet(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowSpeedSheet) {
            // Two requests with the same show value are equal even when they were created
            // separately.
            return this.show == ((ShowSpeedSheet) obj).show;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowSpeedSheet(show=").append(this.show).append(")").toString();
    }
}
