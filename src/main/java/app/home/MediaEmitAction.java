/*
 * A zero-argument callback bound to one hero item. Depending on kind, it passes either the item's
 * Media or a ToggleHeroWatchlist intent for that item to the stored function.
 */
package app.home;

import com.fentenex.cinema.domain.model.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaEmitAction implements Function0 {
    public final int kind;
    public final Function1 onMedia;
    public final HeroItem item;

    public MediaEmitAction(Function1 onMedia, HeroItem heroItem, int i) {
        this.kind = i;
        this.onMedia = onMedia;
        this.item = heroItem;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both send the item's Media, while any other value, such as 2, sends a
        // ToggleHeroWatchlist. So onMedia must accept both types.
        switch (this.kind) {
            case 0:
                Media media = this.item.getMedia();
                this.onMedia.invoke(media);
                return Unit.INSTANCE;
            case 1:
                Media sameMedia = this.item.getMedia();
                this.onMedia.invoke(sameMedia);
                return Unit.INSTANCE;
            default:
                // A new intent is built on each call and wraps the HeroItem as it was captured,
                // including the watchlist flag it carried at that time.
                ToggleHeroWatchlist intent = new ToggleHeroWatchlist(this.item);
                this.onMedia.invoke(intent);
                return Unit.INSTANCE;
        }
    }
}
