/*
 * Holds one WatchProgress entry with two callbacks, a modifier and a size, and on invoke draws it
 * through MediaComponents.WatchProgressCard using the composer from the first argument; the second
 * argument is ignored.
 */
package animation;

import com.fentenex.cinema.domain.model.WatchProgress;
import media.MediaComponents;

public final class WatchProgressLambda2 implements n4.e_2 {
    public final WatchProgress progress;
    public final n4.c_2 primaryAction;
    public final n4.c_2 secondaryAction;
    public final i0.o_2 modifier;
    public final float width;
    public final float height;
    public final int changed;
    public final int defaults;

    /**
     * The two n4.c_2 callbacks share a type, so primary and secondary must be passed in this order
     * or the card gets them swapped without a compile error.
     */
    public WatchProgressLambda2(WatchProgress progress, n4.c_2 primaryAction, n4.c_2 secondaryAction, i0.o_2 modifier, float width, float height, int changed, int defaults) {
        this.progress = progress;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        int changedFlags = W.d_2.Z(this.changed | 1);
        // changed has bit 0 set before W.d_2.Z, and defaults goes through unchanged after it.
        MediaComponents.WatchProgressCard(this.progress, this.primaryAction, this.secondaryAction, this.modifier, this.width, this.height, composer, changedFlags, this.defaults);
        return a4.G_2.a;
    }
}
