/*
 * Screen action naming a season number to toggle.
 */
package app.tvdetail;

public final class ToggleSeason implements ScreenAction {
    public final int seasonNumber;

    public ToggleSeason(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSeason)) {
            return false;
        }
        ToggleSeason toggleSeason = (ToggleSeason) obj;
        int own = this.seasonNumber;
        int other = toggleSeason.seasonNumber;
        // Equality, hashing and toString depend only on seasonNumber; ToggleSeason(1) prints
        // ToggleSeason(seasonNumber=1) and hashes to 1.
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
        return new StringBuilder("ToggleSeason(seasonNumber=").append(this.seasonNumber).append(")").toString();
    }
}
