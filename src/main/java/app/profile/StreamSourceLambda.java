/*
 * One two-argument callback class serving three items, chosen by variant: a genre row, a hero
 * banner and a stream embed. Each constructor fixes its variant and spreads its arguments over the
 * shared generic fields. invoke casts them back and calls BrowseScreen.GenreRow,
 * HomeScreenKt.showHeroBanner or EmbedSupport.StreamEmbed with the first argument and
 * W.d_2.Z(flags | 1). In variants 0 and 1, source, url and modifier hold values unrelated to their
 * names.
 */
package app.profile;

import com.fentenex.cinema.domain.model.StreamSource;

import app.home.HeroItem;
import app.home.HomeScreenKt;
import app.player.EmbedSupport;

public final class StreamSourceLambda implements n4.e_2 {
    public final int variant;
    public final Object source;
    public final Object url;
    public final int index;
    public final n4.a_2 onPlay;
    public final n4.a_2 onPause;
    public final Object modifier;
    public final int flags;

    /**
     * Variant 0: url holds the title string, while source and modifier hold the two n4.c_2
     * callbacks, which GenreRow receives in that order after the index.
     */
    public StreamSourceLambda(String str, int i, n4.c_2 valueCallback, n4.c_2 valueCallback2, n4.a_2 callback, n4.a_2 callback2, int i2) {
        this.variant = 0;
        this.url = str;
        this.index = i;
        this.source = valueCallback;
        this.modifier = valueCallback2;
        this.onPlay = callback;
        this.onPause = callback2;
        this.flags = i2;
    }

    /**
     * Variant 1: url holds the HeroItem and source the F.e_2 value, while modifier holds the third
     * callback, which invoke passes last before the composer.
     */
    public StreamSourceLambda(HeroItem heroItem, F.e_2 e2, int i, n4.a_2 callback, n4.a_2 callback2, n4.a_2 callback3, int i2) {
        this.variant = 1;
        this.url = heroItem;
        this.source = e2;
        this.index = i;
        this.onPlay = callback;
        this.onPause = callback2;
        this.modifier = callback3;
        this.flags = i2;
    }

    /**
     * Variant 2: source and url keep the StreamSource and string, and modifier holds the i0.o_2
     * value passed to StreamEmbed.
     */
    public StreamSourceLambda(StreamSource streamSource, String str, int i, n4.a_2 callback, n4.a_2 callback2, i0.o_2 modifierChain, int i2) {
        this.variant = 2;
        this.source = streamSource;
        this.url = str;
        this.index = i;
        this.onPlay = callback;
        this.onPause = callback2;
        this.modifier = modifierChain;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit turns flags 2 into 3 before W.d_2.Z sees it; the other cases
                // do the same.
                int changed = W.d_2.Z(this.flags | 1);
                String title = (String) this.url;
                n4.c_2 onClick = (n4.c_2) this.source;
                n4.c_2 onSelect = (n4.c_2) this.modifier;
                BrowseScreen.GenreRow(title, this.index, onClick, onSelect, this.onPlay, this.onPause, composer, changed);
                return a4.G_2.a;
            case 1:
                W.p_2 composer2 = (W.p_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = W.d_2.Z(this.flags | 1);
                n4.a_2 content = this.onPause;
                n4.a_2 onSelect1 = (n4.a_2) this.modifier;
                HeroItem item = (HeroItem) this.url;
                F.e_2 state = (F.e_2) this.source;
                HomeScreenKt.showHeroBanner(item, state, this.index, this.onPlay, content, onSelect1, composer2, changed2);
                return a4.G_2.a;
            default:
                W.p_2 composer3 = (W.p_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = W.d_2.Z(this.flags | 1);
                n4.a_2 content2 = this.onPause;
                i0.o_2 modifier = (i0.o_2) this.modifier;
                StreamSource source = (StreamSource) this.source;
                String url = (String) this.url;
                EmbedSupport.StreamEmbed(source, url, this.index, this.onPlay, content2, modifier, composer3, changed3);
                return a4.G_2.a;
        }
    }
}
