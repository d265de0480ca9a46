/*
 * Watchlist action asking to show the clear dialog when true and hide it when false, compared by
 * the flag alone.
 */
package app.cinema.state;

public final class ShowClearDialogIntent implements WatchlistAction {
    public final boolean show;

    public ShowClearDialogIntent(boolean z) {
        this.show = z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShowClearDialogIntent) {
            return this.show == ((ShowClearDialogIntent) other).show;
        }
        return false;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.show);
    }

    public String toString() {
        return "ShowClearDialog(show=" + this.show + ")";
    }
}
