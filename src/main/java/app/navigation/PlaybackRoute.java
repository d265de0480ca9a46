/*
 * Renders PlaybackScreen with four objects bound to the stored controller: popBackStack for back,
 * a NavigateCallback, a navigateToPlayer reference taking a WatchProgress, and a
 * PlaybackRepository. invoke builds them in four U/p(false) blocks in that order. Each is rebuilt
 * only when h flags the controller or K returns the W.l_2.a sentinel, and all four are handed
 * positionally to PlaybackScreen.
 */
package app.navigation;

import app.playback.PlaybackScreenKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class PlaybackRoute implements n4.g_2 {
    public final W1.F_2 v;

    public PlaybackRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515890299);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 20);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515892286);
        final boolean navigateChanged = composer.h(v2);
        Object navigate = composer.K();
        if (navigateChanged || navigate == empty) {
            navigate = new NavigateCallback(v2, 16);
            composer.e0(navigate);
        }
        final n4.c_2 valueCallback = (n4.c_2)navigate;
        composer.p(false);
        composer.U(1515894623);
        final boolean playChanged = composer.h(v2);
        Object play = composer.K();
        if (playChanged || play == empty) {
            // The signature string selects the WatchProgress form of navigateToPlayer, not the
            // DownloadItem one. With the controller bound, the callback takes only the
            // WatchProgress.
            play = new ExtensionFunctionReference(1, (Object)v2, NavigationExtensionsKt.class, "navigateToPlayer", "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/WatchProgress;)V", 1, 3);
            composer.e0(play);
        }
        final t4.f_2 playFunction = (t4.f_2)play;
        composer.p(false);
        // Cast to n4.c_2 to match PlaybackScreen's third parameter.
        final n4.c_2 valueCallback2 = (n4.c_2)playFunction;
        composer.U(1515896852);
        final boolean contentChanged = composer.h(v2);
        Object remembered = composer.K();
        if (contentChanged || remembered == empty) {
            // Same PlaybackRepository type as in PermissionRoute but built with the int 1; it is
            // passed as the n4.f_2 fourth argument.
            remembered = new PlaybackRepository(v2, 1);
            composer.e0(remembered);
        }
        final n4.f_2 content = (n4.f_2)remembered;
        composer.p(false);
        PlaybackScreenKt.PlaybackScreen(onBack, valueCallback, valueCallback2, content, null, composer, 0);
        return a4.G_2.a;
    }
}
