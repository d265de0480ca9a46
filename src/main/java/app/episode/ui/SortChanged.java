/*
 * Event carrying the chosen season sort. Two events are equal only when they hold the same sort
 * instance.
 */
package app.episode.ui;

public final class SortChanged implements ScreenEvent {
    public final SeasonSort sort;

    public SortChanged(SeasonSort sort) {
        this.sort = sort;
    }

    @Override
    public final String toString() {
        return "SortChanged(sort=" + this.sort + ")";
    }

    @Override
    public final int hashCode() {
        // A null sort makes this throw NullPointerException, while equals and toString still work.
        return this.sort.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SortChanged) && this.sort == ((SortChanged) obj).sort;
    }
}
