package animation;

import com.fentenex.cinema.domain.model.Media;

public final class MediaActionLambda implements n4.a_2 {
    public final int kind;
    public final n4.c_2 onMedia;
    public final Media media;

    public MediaActionLambda(n4.c_2 onMedia, Media media, int kind) {
        this.kind = kind;
        this.onMedia = onMedia;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        // Both branches call onMedia with the stored media, so kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                this.onMedia.invoke(this.media);
                return a4.G_2.a;
            default:
                this.onMedia.invoke(this.media);
                return a4.G_2.a;
        }
    }
}
