/*
 * Screen action carrying the season sort the user chose.
 */
package app.tvdetail;

import app.episode.ui.SeasonSort;

public final class SortChanged implements ScreenAction {
    public final SeasonSort sort;

    public SortChanged(SeasonSort seasonSort) {
        this.sort = seasonSort;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortChanged)) {
            return false;
        }
        SortChanged sortChanged = (SortChanged) obj;
        SeasonSort seasonSort = this.sort;
        SeasonSort seasonSort2 = sortChanged.sort;
        // Compared by reference, so only the same sort instance makes two actions equal.
        if (seasonSort == seasonSort2) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Uses the sort's own hash, so a null sort throws here.
        return this.sort.hashCode();
    }

    public String toString() {
        return "SortChanged(sort=" + this.sort + ")";
    }
}
