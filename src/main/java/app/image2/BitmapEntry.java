/*
 * Value object that pairs a bitmap drawable with a flag marking it as a placeholder.
 */
package app.image2;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapEntry {
    public final BitmapDrawable drawable;
    public final boolean isPlaceholder;

    public BitmapEntry(BitmapDrawable bitmapDrawable, boolean isPlaceholder) {
        this.drawable = bitmapDrawable;
        this.isPlaceholder = isPlaceholder;
    }

    /**
     * Two entries are equal only when their drawables are equal and their flags match; a null
     * drawable throws here.
     */
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapEntry)) {
            return false;
        }
        BitmapEntry bitmapEntry = (BitmapEntry) obj;
        if (this.drawable.equals(bitmapEntry.drawable) && this.isPlaceholder == bitmapEntry.isPlaceholder) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Combines the same two fields as equals. For example, a drawable hash of 10 with the flag
        // false gives 310 + 1237 = 1547.
        return Boolean.hashCode(this.isPlaceholder) + (this.drawable.hashCode() * 31);
    }
}
