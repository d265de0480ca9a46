/*
 * Serves two draw calls behind one n4.e_2 type, picked by the constructor used. Kind 0 sends three
 * strings, two callbacks and a flag to android.support.v4.media.session.b_2.b; kind 1 sends a
 * BrowseFilters, two lists, a callback and a flag to MovieScreens.BrowseFilterBar. invoke casts
 * the shared Object fields back to what the matching constructor stored.
 */
package animation;

import app.download2.BrowseFilters;
import app.common.MovieScreens;
import java.util.List;

public final class TitledLambda implements n4.e_2 {

    // 0: text variant, 1: filter bar variant
    public final int kind;

    /**
     * source, value, target and extra are typed Object because each kind puts different types in
     * them.
     */
    public final Object source;

    public final Object value;

    public final Object target;

    public final n4.a_2 onClick;

    public final boolean flag;

    public final Object extra;

    public final int changed;

    public final int defaults;

    /**
     * Sets kind 1; the parameter types here are what the default branch casts back to.
     */
    public TitledLambda(BrowseFilters source, List value, n4.c_2 target, n4.a_2 onClick, boolean flag, List extra, int changed, int defaults) {
        this.kind = 1;
        this.source = source;
        this.value = value;
        this.target = target;
        this.onClick = onClick;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) obj;
                int changedFlags = W.d_2.Z(this.changed | 1);
                // Here extra is the n4.a_2 from the second constructor and comes after onClick,
                // before flag, in the b_2.b call.
                android.support.v4.media.session.b_2.b((String) this.source, (String) this.value, (String) this.target, this.onClick, (n4.a_2) this.extra, this.flag, composer, changedFlags, this.defaults);
                return a4.G_2.a;
            }
            default: {
                W.p_2 composer = (W.p_2) obj;
                int changedFlags = W.d_2.Z(this.changed | 1);
                // Only this constructor path sets kind 1, so extra is the List stored by the first
                // constructor and flag goes before it.
                List list = (List) this.extra;
                MovieScreens.BrowseFilterBar((BrowseFilters) this.source, (List) this.value, (n4.c_2) this.target, this.onClick, this.flag, list, composer, changedFlags, this.defaults);
                return a4.G_2.a;
            }
        }
    }

    /**
     * Sets kind 0; all three leading arguments are Strings, so swapping them would compile
     * unnoticed.
     */
    public TitledLambda(String source, String value, String target, n4.a_2 onClick, n4.a_2 extra, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.source = source;
        this.value = value;
        this.target = target;
        this.onClick = onClick;
        this.extra = extra;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
