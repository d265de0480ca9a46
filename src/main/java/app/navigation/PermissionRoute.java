/*
 * Renders MovieScreens.PermissionScreen with a popBackStack reference on the stored controller and
 * a PlaybackRepository object built from that controller. invoke creates each in its own
 * U/p(false) block. Each is rebuilt only when h flags the controller or K returns the W.l_2.a
 * sentinel.
 */
package app.navigation;

import app.common.MovieScreens;

public final class PermissionRoute implements n4.g_2 {
    public final W1.F_2 v;

    public PermissionRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515918011);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 25);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515919476);
        final boolean contentChanged = composer.h(v2);
        Object remembered = composer.K();
        if (contentChanged || remembered == empty) {
            // PlaybackRepository is built from the controller and an int, then used as an n4.f_2,
            // the type PermissionScreen takes as its second parameter.
            remembered = new PlaybackRepository(v2, 2);
            composer.e0(remembered);
        }
        final n4.f_2 content = (n4.f_2)remembered;
        composer.p(false);
        MovieScreens.PermissionScreen(onBack, content, null, composer, 0);
        return a4.G_2.a;
    }
}
