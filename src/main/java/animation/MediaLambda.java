/*
 * Stores the arguments of a MediaComponents.MediaCard call for one Media item with its click
 * callback, modifier, width, height and label, and replays them on invoke with the composer from
 * the first argument.
 */
package animation;

import com.fentenex.cinema.domain.model.Media;
import media.MediaComponents;

public final class MediaLambda implements n4.e_2 {
    public final Media media;
    public final n4.c_2 onClick;
    public final i0.o_2 modifier;
    public final float width;
    public final float height;
    public final String label;
    public final int changed;

    public MediaLambda(Media media, n4.c_2 onClick, i0.o_2 modifier, float width, float height, String label, int changed) {
        this.media = media;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        int changedFlags = W.d_2.Z(this.changed | 1);
        // No defaults value is kept, so MediaCard gets only the adjusted changed flags after the
        // composer.
        MediaComponents.MediaCard(this.media, this.onClick, this.modifier, this.width, this.height, this.label, composer, changedFlags);
        return a4.G_2.a;
    }
}
