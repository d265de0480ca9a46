/*
 * Serves two different draw calls behind one n4.e_2 type: the constructor used fixes kind, and
 * invoke casts the shared Object fields back to the types that constructor stored. Kind 0 forwards
 * a text, a list, a value and callbacks to android.support.v4.media.session.b_2.d; kind 1 forwards
 * an icon, strings, a modifier and a click callback to ScreenComponents.IconInfoRow.
 */
package animation;

import java.util.List;
import app.nav.ScreenComponents;

public final class DualLambda implements n4.e_2 {

    // 0: list variant, 1: icon row variant
    public final int kind;

    public final String text;

    /**
     * source, value, target and extra are typed Object because what they hold differs per kind;
     * the two constructors fix the real types.
     */
    public final Object source;

    public final Object value;

    public final Object target;

    public final n4.a_2 onClick;

    public final Object extra;

    public final int changed;

    public final int defaults;

    /**
     * Sets kind 0; the parameter types here are exactly what the kind 0 branch casts back to.
     */
    public DualLambda(String text, List source, Object value, n4.c_2 target, n4.a_2 onClick, n4.c_2 extra, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.source = source;
        this.value = value;
        this.target = target;
        this.onClick = onClick;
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
                List items = (List) this.source;
                n4.c_2 extraCallback = (n4.c_2) this.extra;
                android.support.v4.media.session.b_2.d(this.text, items, this.value, (n4.c_2) this.target, this.onClick, extraCallback, composer, changedFlags, this.defaults);
                return a4.G_2.a;
            }
            // Only the second constructor sets kind 1, so these casts match what it stored: a
            // v0.e_2 source, a String value, an i0.o_2 target and a String extra.
            default: {
                W.p_2 composer = (W.p_2) obj;
                int changedFlags = W.d_2.Z(this.changed | 1);
                ScreenComponents.IconInfoRow((v0.e_2) this.source, this.text, (String) this.value, (i0.o_2) this.target, (String) this.extra, this.onClick, composer, changedFlags, this.defaults);
                return a4.G_2.a;
            }
        }
    }

    /**
     * Sets kind 1; text and value end up as the second and third arguments of IconInfoRow, so
     * their order differs from the kind 0 call.
     */
    public DualLambda(v0.e_2 source, String text, String value, i0.o_2 target, String extra, n4.a_2 onClick, int changed, int defaults) {
        this.kind = 1;
        this.source = source;
        this.text = text;
        this.value = value;
        this.target = target;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
