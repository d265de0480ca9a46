/*
 * Builds the search screen: invoke creates two callbacks bound to the captured NavController and
 * passes them to SearchScreenKt.SearchScreen. One is a navigateToMedia reference and the other a
 * NavigationCallback. Each comes from a block bracketed by U(key) and p(false). The block keeps
 * the object read back by K() unless h(...) returns true or K() returned the W.l_2.a sentinel.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.reference.NavigationReference;
import app.search2.SearchScreenKt;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class MediaRoute implements Function4 {
    public final NavController $navController;

    public MediaRoute(NavController navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515639934);
        NavController mediaController = this.$navController;
        boolean mediaChanged = composer.h(mediaController);
        Object mediaRemembered = composer.K();
        W.Q empty = W.l_2.a;
        if (mediaChanged || mediaRemembered == empty) {
            // The Media-typed JVM signature selects which navigateToMedia is bound. The reference
            // is cast to KFunction and then to Function1, so it must implement both.
            mediaRemembered = new NavigationReference(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                    "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 14);
            composer.e0(mediaRemembered);
        }
        KFunction navigateToMedia = (KFunction) mediaRemembered;
        composer.p(false);
        Function1 onMediaClick = (Function1) navigateToMedia;
        composer.U(1515642134);
        NavController callbackController = this.$navController;
        boolean callbackChanged = composer.h(callbackController);
        Object callbackRemembered = composer.K();
        if (callbackChanged || callbackRemembered == empty) {
            callbackRemembered = new NavigationCallback(callbackController, 3);
            composer.e0(callbackRemembered);
        }
        Function1 primaryCallback = (Function1) callbackRemembered;
        composer.p(false);
        // Both callbacks are Function1 and are matched by position; null, the composer and 0 fill
        // the rest.
        SearchScreenKt.SearchScreen(onMediaClick, primaryCallback, null, composer, 0);
        return Unit.INSTANCE;
    }
}
