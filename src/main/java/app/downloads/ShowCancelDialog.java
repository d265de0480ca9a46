/*
 * Event asking to show or hide the cancel dialog. Equality and hash depend only on the show flag,
 * so ShowCancelDialog(true) built twice compares equal. DeleteDownloadMessage and NavigationAction
 * both send it.
 */
package app.downloads;

public final class ShowCancelDialog implements DownloadEvent {
    public final boolean show;

    public ShowCancelDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowCancelDialog)) return false;
        return this.show == ((ShowCancelDialog) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowCancelDialog(show=").append(this.show).append(")").toString();
    }
}
