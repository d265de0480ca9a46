/*
 * Screen action recording that the season with the given number was opened.
 */
package app.tvdetail;

public final class SeasonOpened implements ScreenAction {
    public final int seasonNumber;

    public SeasonOpened(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonOpened)) {
            return false;
        }
        SeasonOpened seasonOpened = (SeasonOpened) obj;
        int own = this.seasonNumber;
        int other = seasonOpened.seasonNumber;
        // Equal only to another SeasonOpened with the same number; hash and toString use that
        // number alone, so SeasonOpened(2) prints SeasonOpened(seasonNumber=2).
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
        return new StringBuilder("SeasonOpened(seasonNumber=").append(this.seasonNumber).append(")").toString();
    }
}
