/*
 * Screen action naming the season the user selected.
 */
package app.tvdetail;

public final class SeasonSelected implements ScreenAction {
    public final int seasonNumber;

    public SeasonSelected(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonSelected)) {
            return false;
        }
        SeasonSelected seasonSelected = (SeasonSelected) obj;
        int own = this.seasonNumber;
        int other = seasonSelected.seasonNumber;
        // Two instances are equal only for the same season number, and hashCode agrees. For
        // example, two SeasonSelected(4) instances are equal and share the hash 4.
        if (own == other) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        return Integer.hashCode(this.seasonNumber);
    }

    public String toString() {
        return new StringBuilder("SeasonSelected(seasonNumber=").append(this.seasonNumber).append(")").toString();
    }
}
