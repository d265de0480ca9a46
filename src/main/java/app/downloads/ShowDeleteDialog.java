/*
 * Event asking to show or hide the delete dialog, compared and hashed by its show flag alone.
 * DeleteDownloadMessage sends it with true for kind 4 and false for kind 3.
 */
package app.downloads;

public final class ShowDeleteDialog implements DownloadEvent {
    public final boolean show;

    public ShowDeleteDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowDeleteDialog)) return false;
        return this.show == ((ShowDeleteDialog) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowDeleteDialog(show=").append(this.show).append(")").toString();
    }
}
