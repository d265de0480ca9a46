/*
 * Renders DownloadsScreen with five callbacks bound to the controller given at construction: back
 * via popBackStack, a navigateToPlayer reference taking a DownloadItem, a NavigateCallback and two
 * TvDetailState2 actions. invoke builds them in five U/p(false) blocks in a fixed order. Each is
 * rebuilt only when h flags the controller or K returns the W.l_2.a sentinel, and all five are
 * then passed positionally to DownloadsScreen.
 */
package app.navigation;

import app.common.NavigationReference;
import app.library.LibraryScreensKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class DownloadPlayerRoute implements n4.g_2 {
    /**
     * Controller captured by all five callbacks.
     */
    public final W1.F_2 v;

    public DownloadPlayerRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515786427);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 4);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515788287);
        final boolean playChanged = composer.h(v2);
        Object play = composer.K();
        if (playChanged || play == empty) {
            // The signature string names a NavController and a DownloadItem; the controller is
            // bound here as receiver, leaving the DownloadItem as the one argument.
            play = new NavigationReference(1, (Object)v2, NavigationExtensionsKt.class, "navigateToPlayer", "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/DownloadItem;)V", 1, 24);
            composer.e0(play);
        }
        final t4.f_2 playFunction = (t4.f_2)play;
        composer.p(false);
        // The t4.f_2 reference is cast again to n4.c_2 to fit DownloadsScreen's second parameter;
        // a reference lacking that type fails here with ClassCastException.
        final n4.c_2 valueCallback = (n4.c_2)playFunction;
        composer.U(1515790427);
        final boolean navigateChanged = composer.h(v2);
        Object navigate = composer.K();
        if (navigateChanged || navigate == empty) {
            navigate = new NavigateCallback(v2, 14);
            composer.e0(navigate);
        }
        final n4.c_2 valueCallback2 = (n4.c_2)navigate;
        composer.p(false);
        composer.U(1515793398);
        final boolean firstChanged = composer.h(v2);
        Object first = composer.K();
        if (firstChanged || first == empty) {
            first = new TvDetailState2(v2, 6);
            composer.e0(first);
        }
        final n4.a_2 firstAction = (n4.a_2)first;
        composer.p(false);
        composer.U(1515796179);
        final boolean secondChanged = composer.h(v2);
        Object second = composer.K();
        if (secondChanged || second == empty) {
            second = new TvDetailState2(v2, 7);
            composer.e0(second);
        }
        final n4.a_2 secondAction = (n4.a_2)second;
        composer.p(false);
        // Argument order matters: back, player, navigate callback, then the two actions, a null
        // and the composer.
        LibraryScreensKt.DownloadsScreen(onBack, valueCallback, valueCallback2, firstAction, secondAction, null, composer, 0);
        return a4.G_2.a;
    }
}
