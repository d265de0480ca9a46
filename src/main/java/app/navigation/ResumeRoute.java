/*
 * Renders ResumeScreen with three callbacks bound to the stored controller: popBackStack for back,
 * an ExtensionFunctionReference to navigateToMedia, and a NavigateCallback. invoke builds each in
 * its own U/p(false) block. It reuses the object from K unless h flags the controller or K returns
 * the W.l_2.a sentinel.
 */
package app.navigation;

import app.resume.ResumeScreenKt;
import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

public final class ResumeRoute implements n4.g_2 {
    public final W1.F_2 v;

    public ResumeRoute(final W1.F_2 navController) {
        this.v = navController;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final u.i_2 $this$composable = (u.i_2) p0;
        final W1.m_2 it = (W1.m_2)p1;
        final W.p_2 composer = (W.p_2)p2;
        ((Number)p3).intValue();
        composer.U(1515940763);
        final W1.F_2 v2 = this.v;
        final boolean backChanged = composer.h(v2);
        Object back = composer.K();
        // Sentinel is read once and shared by all three blocks.
        final W.Q empty = W.l_2.a;
        if (backChanged || back == empty) {
            back = new NoArgFunctionReference(0, (Object)v2, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 28);
            composer.e0(back);
        }
        final n4.a_2 onBack = (n4.a_2)back;
        composer.p(false);
        composer.U(1515942174);
        final boolean mediaChanged = composer.h(v2);
        Object media = composer.K();
        if (mediaChanged || media == empty) {
            // With the controller bound as receiver, the Media is the only argument left.
            media = new ExtensionFunctionReference(1, (Object)v2, NavigationExtensionsKt.class, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 6);
            composer.e0(media);
        }
        final t4.f_2 mediaFunction = (t4.f_2)media;
        composer.p(false);
        // Cast to n4.c_2 to fit ResumeScreen's second parameter; it throws if the reference lacks
        // that type.
        final n4.c_2 valueCallback = (n4.c_2)mediaFunction;
        composer.U(1515943730);
        final boolean navigateChanged = composer.h(v2);
        Object navigate = composer.K();
        if (navigateChanged || navigate == empty) {
            navigate = new NavigateCallback(v2, 18);
            composer.e0(navigate);
        }
        final n4.c_2 valueCallback2 = (n4.c_2)navigate;
        composer.p(false);
        // Arguments in order: back, open-media, navigate callback, null, composer.
        ResumeScreenKt.ResumeScreen(onBack, valueCallback, valueCallback2, null, composer, 0);
        return a4.G_2.a;
    }
}
