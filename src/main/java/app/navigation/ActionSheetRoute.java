/*
 * Renders ActionSheetScreen for one destination, wiring three callbacks that all act on the
 * controller given at construction: a popBackStack reference for back and two TvDetailState2
 * actions. invoke builds each callback in its own block opened by U and closed by p(false). It
 * reuses the object from K unless h flags the controller or K returns the W.l_2.a sentinel.
 */
package app.navigation;

import app.actions.ActionSheetScreenKt;

public final class ActionSheetRoute implements n4.g_2 {
    /**
     * Controller that every callback built in invoke captures; it is also the value each h check
     * is made against.
     */
    public final W1.F_2 v;

    public ActionSheetRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515863643);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        // The reference is rebuilt only for a flagged controller or the sentinel, so an unflagged
        // controller keeps the object K returned.
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 15);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515865047);
        final boolean firstChanged = composer.h(v2);
        Object first = composer.K();
        if (firstChanged || first == empty) {
            first = new TvDetailState2(v2, 10);
            composer.e0(first);
        }
        final n4.a_2 firstAction = (n4.a_2)first;
        composer.p(false);
        composer.U(1515867188);
        final boolean secondChanged = composer.h(v2);
        Object second = composer.K();
        if (secondChanged || second == empty) {
            second = new TvDetailState2(v2, 11);
            composer.e0(second);
        }
        final n4.a_2 secondAction = (n4.a_2)second;
        composer.p(false);
        ActionSheetScreenKt.ActionSheetScreen(onBack, firstAction, secondAction, null, composer, 0);
        return a4.G_2.a;
    }
}
