/*
 * History event asking to show the clear dialog when true and hide it when false.
 */
package app.cinema.state;

public final class ShowClearDialogAction implements HistoryEvent {
    public final boolean show;

    public ShowClearDialogAction(boolean z) {
        this.show = z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShowClearDialogAction) {
            return this.show == ((ShowClearDialogAction) other).show;
        }
        return false;
    }

    public int hashCode() {
        return Boolean.hashCode(this.show);
    }

    public String toString() {
        // Gives the same text as the watchlist intent of the same name, so logs do not tell the
        // two apart.
        return "ShowClearDialog(show=" + this.show + ")";
    }
}
