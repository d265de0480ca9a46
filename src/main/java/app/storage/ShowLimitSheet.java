/*
 * A storage intent with one show flag. SettingsActionSender builds it with true for kind 3 and
 * false for kind 2.
 */
package app.storage;

public final class ShowLimitSheet implements StorageIntent {
    public final boolean show;

    public ShowLimitSheet(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLimitSheet)) {
            return false;
        }
        ShowLimitSheet showLimitSheet = (ShowLimitSheet) obj;
        // Two instances with the same flag are equal, so code comparing intents cannot tell them
        // apart.
        return this.show == showLimitSheet.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowLimitSheet(show=").append(this.show).append(")").toString();
    }
}
