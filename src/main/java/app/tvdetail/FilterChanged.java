/*
 * Screen action carrying the season filter the user picked.
 */
package app.tvdetail;

import app.episode.ui.SeasonFilter;

public final class FilterChanged implements ScreenAction {
    public final SeasonFilter filter;

    public FilterChanged(SeasonFilter seasonFilter) {
        this.filter = seasonFilter;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChanged)) {
            return false;
        }
        FilterChanged filterChanged = (FilterChanged) obj;
        SeasonFilter seasonFilter = this.filter;
        SeasonFilter seasonFilter2 = filterChanged.filter;
        // Filters are compared by reference, so two actions are equal only when they hold the same
        // filter instance.
        if (seasonFilter == seasonFilter2) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Uses the filter's own hash, so a null filter throws here.
        return this.filter.hashCode();
    }

    public String toString() {
        return "FilterChanged(filter=" + this.filter + ")";
    }
}
