/*
 * A pointer callback that reports to onChanged whether the pointer lies in the right half of a
 * measured node. It acts only while enabled is false and visible is true; otherwise it does
 * nothing.
 */
package app.player;

import app.callback.ValueCallback;
import app.core.VoidResult;
import app.geometry.PointerPosition;
import app.layout.MeasuredNode;

public final class ScrubPositionListener implements ValueCallback {
    public final boolean enabled;
    public final boolean visible;
    public final ValueCallback onChanged;
    public final MeasuredNode layout;

    public ScrubPositionListener(boolean enabled, boolean visible, ValueCallback onChanged, MeasuredNode layout) {
        this.enabled = enabled;
        this.visible = visible;
        this.onChanged = onChanged;
        this.layout = layout;
    }

    /**
     * The width is the high 32 bits of packedSize. With a width of 1080 the midpoint is 540, so an
     * x of 700 sends true and an x of 540 sends false.
     */
    @Override
    public final Object invoke(Object obj) {
        PointerPosition position = (PointerPosition) obj;
        if (!this.enabled && this.visible) {
            // True when the x position lies past the middle of the node's width.
            this.onChanged.invoke(Boolean.valueOf(PointerPosition.getX(position.packedValue) > ((float) ((int) (this.layout.packedSize >> 32)) / 2.0f)));
        }
        return VoidResult.INSTANCE;
    }
}
