/*
 * Freezes the arguments of one MediaComponents.MediaPoster call, covering a Media item, a click
 * callback, layout size, several flags, an optional number and a label, and replays them whenever
 * it is invoked with a composer as its first argument; the second argument is ignored.
 */
package animation;

import com.fentenex.cinema.domain.model.Media;
import media.MediaComponents;

public final class MediaFlagsLambda implements n4.e_2 {
    public final Media media;
    public final n4.c_2 onClick;
    public final i0.o_2 modifier;
    public final float width;
    public final float height;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Boxed Integer, so null can be stored and is forwarded to MediaPoster as is.
     */
    public final Integer number;
    public final String label;
    public final boolean thirdFlag;
    public final int changed;
    public final int defaults;

    public MediaFlagsLambda(Media media, n4.c_2 onClick, i0.o_2 modifier, float width, float height, boolean firstFlag, boolean secondFlag, Integer number, String label, boolean thirdFlag, int changed, int defaults) {
        this.media = media;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.label = label;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        int changedFlags = W.d_2.Z(this.changed | 1);
        // thirdFlag follows label rather than sitting beside the other two flags; when editing,
        // keep this order lined up with MediaPoster's parameters, since two booleans or two floats
        // swapped would still compile.
        MediaComponents.MediaPoster(this.media, this.onClick, this.modifier, this.width, this.height, this.firstFlag, this.secondFlag, this.number, this.label, this.thirdFlag, composer, changedFlags, this.defaults);
        return a4.G_2.a;
    }
}
