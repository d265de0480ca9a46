/*
 * Carries the watchlist filter to apply as a library action, with value equality on that filter.
 */
package app.cinema.state;

import com.fentenex.cinema.domain.model.WatchlistFilter;

public final class SetFilterAction implements LibraryAction {
    public final WatchlistFilter filter;

    public SetFilterAction(WatchlistFilter watchlistFilter) {
        this.filter = watchlistFilter;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SetFilterAction) {
            // Filters are compared by reference, which for enum constants is the same as equality.
            return this.filter == ((SetFilterAction) other).filter;
        }
        return false;
    }

    public int hashCode() {
        // Hashes as the filter itself, so two actions with the same filter share a hash code.
        return this.filter.hashCode();
    }

    public String toString() {
        return "SetFilter(filter=" + this.filter + ")";
    }
}
