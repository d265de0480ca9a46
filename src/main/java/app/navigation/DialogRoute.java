/*
 * Renders DialogScreen with a popBackStack reference on the stored controller for back and a
 * TvDetailState2 action as the second callback. invoke builds each in its own U/p(false) block,
 * creating a new object and passing it to e0 only when h flags the controller or K returns the
 * W.l_2.a sentinel.
 */
package app.navigation;

import app.dialog.DialogScreenKt;

public final class DialogRoute implements n4.g_2 {
    public final W1.F_2 v;

    public DialogRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515875643);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        // Sentinel is read once and compared in both blocks below.
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 17);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515877040);
        final boolean actionChanged = composer.h(v2);
        Object action = composer.K();
        if (actionChanged || action == empty) {
            action = new TvDetailState2(v2, 12);
            composer.e0(action);
        }
        final n4.a_2 onAction = (n4.a_2)action;
        composer.p(false);
        DialogScreenKt.DialogScreen(onBack, onAction, null, composer, 0);
        return a4.G_2.a;
    }
}
