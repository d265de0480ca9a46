/*
 * Abstract result type that exposes a Drawable and a Request; subclasses supply both.
 */
package app.imagerequest;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract Request getRequest();
}
