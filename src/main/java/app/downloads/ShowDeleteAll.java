/*
 * Download action toggling the delete-all dialog, compared and hashed by its show flag alone. Two
 * instances with the same flag are interchangeable in equality checks and as hash keys.
 */
package app.downloads;

public final class ShowDeleteAll implements DownloadAction {
    public final boolean show;

    public ShowDeleteAll(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowDeleteAll)) return false;
        return this.show == ((ShowDeleteAll) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowDeleteAll(show=").append(this.show).append(")").toString();
    }
}
