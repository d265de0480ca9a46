/*
 * Keeps a modifier, a list of items, two sizes and changed flags, and on invoke hands them to
 * ItemComponents.ListBlock; the list reference is stored as given, not copied here.
 */
package animation;

import items.ItemComponents;
import java.util.List;

public final class ListLambda implements n4.e_2 {
    public final i0.o_2 modifier;
    public final List items;
    public final float firstSize;
    public final float secondSize;
    public final int changed;

    public ListLambda(i0.o_2 modifier, List items, float firstSize, float secondSize, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // The composer comes before the adjusted flags, and no defaults value exists for this
        // call.
        ItemComponents.ListBlock(this.modifier, this.items, this.firstSize, this.secondSize, composer, W.d_2.Z(this.changed | 1));
        return a4.G_2.a;
    }
}
