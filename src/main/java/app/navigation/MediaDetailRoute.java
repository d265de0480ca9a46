/*
 * Renders MediaDetailScreen with three callbacks on the stored controller: popBackStack for back,
 * a navigateToMedia reference for opening a Media, and a TvDetailState2 action. invoke builds them
 * in three U/p(false) blocks. Each is rebuilt only when h flags the controller or K returns the
 * W.l_2.a sentinel.
 */
package app.navigation;

import app.common.NavigationReference;
import app.media.MediaScreensKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class MediaDetailRoute implements n4.g_2 {
    public final W1.F_2 v;

    public MediaDetailRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515809115);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 6);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515810526);
        final boolean mediaChanged = composer.h(v2);
        Object media = composer.K();
        if (mediaChanged || media == empty) {
            // The signature string takes a NavController and a Media; the controller is bound as
            // receiver here, so the callback takes the Media alone.
            media = new NavigationReference(1, (Object)v2, NavigationExtensionsKt.class, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 27);
            composer.e0(media);
        }
        final t4.f_2 mediaFunction = (t4.f_2)media;
        composer.p(false);
        // Cast from t4.f_2 to n4.c_2 to fit MediaDetailScreen's second parameter; it throws if the
        // reference lacks that type.
        final n4.c_2 valueCallback = (n4.c_2)mediaFunction;
        composer.U(1515811923);
        final boolean actionChanged = composer.h(v2);
        Object action = composer.K();
        if (actionChanged || action == empty) {
            action = new TvDetailState2(v2, 8);
            composer.e0(action);
        }
        final n4.a_2 onAction = (n4.a_2)action;
        composer.p(false);
        // Callbacks go in as back, open-media and action, followed by a null and the composer.
        MediaScreensKt.MediaDetailScreen(onBack, valueCallback, onAction, null, composer, 0);
        return a4.G_2.a;
    }
}
