/*
 * Renders WatchProgressScreen with four callbacks on the stored controller: popBackStack for back,
 * navigateToPlayer and navigateToMedia references, and a TvDetailState2 action. invoke builds them
 * in four U/p(false) blocks in that fixed order. Each is rebuilt only when h flags the controller
 * or K returns the W.l_2.a sentinel, and all four are then passed positionally to
 * WatchProgressScreen.
 */
package app.navigation;

import app.common.NavigationReference;
import app.library.LibraryScreensKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class WatchProgressRoute implements n4.g_2 {
    /**
     * Unlike the other routes, this field is named navController; it is bound into every callback.
     */
    public final W1.F_2 navController;

    public WatchProgressRoute(final W1.F_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515817307);
        final W1.F_2 navController = this.navController;
        final boolean backChanged = composer.h(navController);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)navController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 7);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515818527);
        final boolean playChanged = composer.h(navController);
        Object play = composer.K();
        if (playChanged || play == empty) {
            // Uses the WatchProgress signature of navigateToPlayer; with the controller bound, the
            // callback takes a WatchProgress.
            play = new NavigationReference(1, (Object)navController, NavigationExtensionsKt.class, "navigateToPlayer", "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/WatchProgress;)V", 1, 28);
            composer.e0(play);
        }
        final t4.f_2 playFunction = (t4.f_2)play;
        composer.p(false);
        final n4.c_2 valueCallback = (n4.c_2)playFunction;
        composer.U(1515820062);
        final boolean mediaChanged = composer.h(navController);
        Object media = composer.K();
        if (mediaChanged || media == empty) {
            // The Media is the remaining argument of this navigateToMedia reference.
            media = new NavigationReference(1, (Object)navController, NavigationExtensionsKt.class, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 29);
            composer.e0(media);
        }
        final t4.f_2 mediaFunction = (t4.f_2)media;
        composer.p(false);
        // Both references are cast from t4.f_2 to n4.c_2 to fit the screen's parameters; a
        // mismatch throws ClassCastException.
        final n4.c_2 valueCallback2 = (n4.c_2)mediaFunction;
        composer.U(1515821459);
        final boolean actionChanged = composer.h(navController);
        Object action = composer.K();
        if (actionChanged || action == empty) {
            action = new TvDetailState2(navController, 9);
            composer.e0(action);
        }
        final n4.a_2 onAction = (n4.a_2)action;
        composer.p(false);
        // Order: back, player, media, action, null, composer. Swapping the two n4.c_2 callbacks
        // would still compile, so keep their positions.
        LibraryScreensKt.WatchProgressScreen(onBack, valueCallback, valueCallback2, onAction, null, composer, 0);
        return a4.G_2.a;
    }
}
