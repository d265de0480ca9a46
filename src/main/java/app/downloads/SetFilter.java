/*
 * Action carrying a chosen download filter. Equality compares the filter by reference, while
 * hashCode and toString delegate to it, so a null filter makes hashCode throw.
 */
package app.downloads;

public final class SetFilter implements DownloadAction {
    public final DownloadFilter filter;

    public SetFilter(DownloadFilter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetFilter)) return false;
        return filter == ((SetFilter) obj).filter;
    }

    @Override
    public final int hashCode() {
        return filter.hashCode();
    }

    @Override
    public final String toString() {
        return "SetFilter(filter=" + filter + ")";
    }
}
