/*
 * Pairs an icon with a string resource id for one release highlight, as a value type whose
 * equality and hash use both fields.
 */
package app.whatsnew;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ReleaseHighlight {
    public final ImageVector icon;
    public final int textRes;

    public ReleaseHighlight(ImageVector icon, int textRes) {
        this.icon = icon;
        this.textRes = textRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReleaseHighlight)) return false;
        ReleaseHighlight i = (ReleaseHighlight) other;
        if (!this.icon.equals(i.icon)) return false;
        return this.textRes == i.textRes;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * icon hash + textRes, e.g. icon hash 2 and textRes 5 give 67; icon must
        // be non-null or equals and hashCode throw.
        int i = this.icon.hashCode() * 31;
        int i2 = Integer.hashCode(this.textRes);
        return i + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReleaseHighlight(icon=");
        sb.append(this.icon);
        sb.append(", textRes=");
        sb.append(this.textRes);
        sb.append(")");
        return sb.toString();
    }
}
