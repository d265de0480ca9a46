/*
 * A no-argument callback that passes the captured Media to onMedia and returns Unit.
 */
package animation;

import com.fentenex.cinema.domain.model.Media;

public final class MediaActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onMedia;
    public final Media media;

    public MediaActionLambda(kotlin.jvm.functions.Function1 onMedia, Media media, int kind) {
        this.kind = kind;
        this.onMedia = onMedia;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // onMedia must be non-null or this throws NullPointerException; its own return
                // value is dropped and kotlin.Unit.INSTANCE is returned instead.
                this.onMedia.invoke(this.media);
                return kotlin.Unit.INSTANCE;
            default:
                this.onMedia.invoke(this.media);
                return kotlin.Unit.INSTANCE;
        }
    }
}
