/*
 * Immutable SettingsAction whose show flag says whether the language sheet should be shown.
 * Equality compares only that flag.
 */
package app.audio;

public final class ShowLanguageSheet implements SettingsAction {
    public final boolean show;

    public ShowLanguageSheet(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowLanguageSheet)) {
            return false;
        }
        ShowLanguageSheet other = (ShowLanguageSheet) o;
        return show == other.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowLanguageSheet(show=").append(show).append(")").toString();
    }
}
