/*
 * Event carrying a chosen season filter, with equality based on the filter it holds.
 */
package app.episode.ui;

public final class FilterChanged implements ScreenEvent {
    public final SeasonFilter filter;

    public FilterChanged(SeasonFilter seasonFilter) {
        this.filter = seasonFilter;
    }

    @Override
    public final String toString() {
        return "FilterChanged(filter=" + this.filter + ")";
    }

    @Override
    public final int hashCode() {
        // A null filter makes this throw NullPointerException.
        return this.filter.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Filters are compared by identity, so two events are equal only when they hold the same
        // filter instance.
        return (obj instanceof FilterChanged) && this.filter == ((FilterChanged) obj).filter;
    }
}
