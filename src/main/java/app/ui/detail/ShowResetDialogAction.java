/*
 * Settings action carrying a single flag. Equality and hash depend only on show, so two actions
 * with the same flag compare equal. ActionDispatcher sends show=false for kind 1 and show=true for
 * its default branch.
 */
package app.ui.detail;

public final class ShowResetDialogAction implements SettingsAction {
    public final boolean show;

    public ShowResetDialogAction(boolean z) {
        this.show = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowResetDialogAction)) {
            return false;
        }
        return this.show == ((ShowResetDialogAction) obj).show;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    public final String toString() {
        return new StringBuilder("ShowResetDialog(show=").append(this.show).append(")").toString();
    }
}
