/*
 * Renders MediaPlayerScreen with three callbacks bound to the stored controller: popBackStack for
 * back, an ExtensionFunctionReference to navigateToMedia, and a NavigateCallback. invoke builds
 * each inside its own U/p(false) block. Each is rebuilt only when h flags the controller or K
 * returns the W.l_2.a sentinel.
 */
package app.navigation;

import app.media.MediaScreensKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class MediaPlayerRoute2 implements n4.g_2 {
    public final W1.F_2 v;

    public MediaPlayerRoute2(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515930491);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 27);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515931902);
        final boolean mediaChanged = composer.h(v2);
        Object media = composer.K();
        if (mediaChanged || media == empty) {
            // ExtensionFunctionReference is used here for the same navigateToMedia signature that
            // other routes wrap in NavigationReference; the controller is bound, leaving the Media
            // as the argument.
            media = new ExtensionFunctionReference(1, (Object)v2, NavigationExtensionsKt.class, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 5);
            composer.e0(media);
        }
        final t4.f_2 mediaFunction = (t4.f_2)media;
        composer.p(false);
        // The t4.f_2 reference must also be an n4.c_2, or this cast throws ClassCastException.
        final n4.c_2 valueCallback = (n4.c_2)mediaFunction;
        composer.U(1515933554);
        final boolean navigateChanged = composer.h(v2);
        Object navigate = composer.K();
        if (navigateChanged || navigate == empty) {
            navigate = new NavigateCallback(v2, 17);
            composer.e0(navigate);
        }
        final n4.c_2 valueCallback2 = (n4.c_2)navigate;
        composer.p(false);
        // Order: back, open-media, navigate callback, null, composer.
        MediaScreensKt.MediaPlayerScreen(onBack, valueCallback, valueCallback2, null, composer, 0);
        return a4.G_2.a;
    }
}
