/*
 * Value holder for one release: version name, numeric version code and the list of highlights,
 * compared field by field in equals with a matching hash in hashCode.
 */
package app.whatsnew;

import java.util.List;

public final class ReleaseNotes {
    public final String versionName;
    public final int versionCode;
    /**
     * Raw List; the catalog fills it with ReleaseHighlight items, and list equality means both
     * order and contents must match.
     */
    public final List highlights;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReleaseNotes)) return false;
        ReleaseNotes releaseNotes = (ReleaseNotes) other;
        if (!this.versionName.equals(releaseNotes.versionName)) return false;
        if (this.versionCode != releaseNotes.versionCode) return false;
        if (!this.highlights.equals(releaseNotes.highlights)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.versionName.hashCode() * 31;
        // Folds fields as (nameHash * 31 + versionCode) * 31 + listHash; versionName and
        // highlights must be non-null because equals and hashCode call methods on them.
        int i2 = (i + Integer.hashCode(this.versionCode)) * 31;
        return i2 + this.highlights.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReleaseNotes(versionName=");
        sb.append(this.versionName);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", highlights=");
        sb.append(this.highlights);
        sb.append(")");
        return sb.toString();
    }

    public ReleaseNotes(String versionName, int versionCode, List highlights) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.highlights = highlights;
    }
}
