/*
 * Renders ContentListScreen with a single ContentCallback built from the stored n4.a_2, the
 * controller and the W.X_2 holder. invoke rebuilds that callback and passes it to e0 when f on v
 * or h on v2 flags a change, or when K returns the W.l_2.a sentinel.
 */
package app.navigation;

import app.callbacks.ContentCallback;
import app.content.ContentListScreenKt;

public final class ContentListRoute implements n4.g_2 {

    public final n4.a_2 v;
    public final W1.F_2 v2;
    public final W.X_2 state;

    public ContentListRoute(final n4.a_2 v, final W1.F_2 v2, final W.X_2 keyHolder) {
        this.v = v;
        this.v2 = v2;
        this.state = keyHolder;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final u.i_2 scope = (u.i_2) o;
        final W1.m_2 entry = (W1.m_2)o2;
        final W.p_2 composer = (W.p_2)o3;
        ((Number)o4).intValue();
        composer.U(1515562796);
        final n4.a_2 v = this.v;
        final boolean changed = composer.f(v);
        final W1.F_2 v2 = this.v2;
        // The non-short-circuit | means both f and h are called on every pass, whichever flags
        // first; a flag from either rebuilds the callback.
        final boolean anyChanged = changed | composer.h(v2);
        Object remembered = composer.K();
        if (anyChanged || remembered == W.l_2.a) {
            remembered = new ContentCallback(v, v2, this.state, 13);
            composer.e0(remembered);
        }
        final n4.c_2 callback = (n4.c_2)remembered;
        composer.p(false);
        ContentListScreenKt.ContentListScreen(callback, null, composer, 0);
        return a4.G_2.a;
    }
}
