/*
 * An immutable profile action that names one genre by id, with value equality, a matching hash and
 * a string such as ToggleFavoriteGenre(genreId=28).
 */
package app.profile;


public final class ToggleFavoriteGenre implements ProfileAction {
    public final int genreId;

    public ToggleFavoriteGenre(int genreId) {
        this.genreId = genreId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleFavoriteGenre)) {
            return false;
        }
        ToggleFavoriteGenre toggleFavoriteGenre = (ToggleFavoriteGenre) obj;
        // Only genreId decides equality, so two toggles built with id 28 are equal and hash alike,
        // even when they are separate objects.
        return this.genreId == toggleFavoriteGenre.genreId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.genreId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleFavoriteGenre(genreId=");
        return sb.append(this.genreId).append(")").toString();
    }
}
