/*
 * Screen action asking to retry loading the season with the given number.
 */
package app.tvdetail;

public final class RetrySeason implements ScreenAction {
    public final int seasonNumber;

    public RetrySeason(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetrySeason)) {
            return false;
        }
        RetrySeason retrySeason = (RetrySeason) obj;
        int own = this.seasonNumber;
        int other = retrySeason.seasonNumber;
        // Equality, hash and text all depend only on seasonNumber. For example, two RetrySeason(3)
        // instances are equal and share the hash 3.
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
        return new StringBuilder("RetrySeason(seasonNumber=").append(this.seasonNumber).append(")").toString();
    }
}
