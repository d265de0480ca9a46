/*
 * Holds a single shared Paint, created once with flags 3, for reuse.
 */
package app.image2;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint PAINT = new Paint(3);
}
