/*
 * Builds the detail screen for a destination: invoke assembles nine callbacks bound to the
 * captured NavController and passes them by position to IndexClamp.DetailScreen. Each is created
 * in its own block bracketed by U(key) and p(false). The block keeps the object K() returns unless
 * h(...) returns true or that object is the W.l_2.a sentinel. The callbacks have five shapes,
 * Function0 through Function4, and several share a shape, so argument order is what must be kept
 * when editing.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.detail.IndexClamp;
import app.reference.NavigationReference;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class PlayerRoute implements Function4 {
    /**
     * Every callback built in invoke is bound to this controller.
     */
    public final NavController $navController;

    public PlayerRoute(NavController navController) {
        this.$navController = navController;
    }

    /**
     * Only composerArg is read, and it must be a W.p_2 or the cast throws. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515694395);
        NavController backController = this.$navController;
        boolean backChanged = composer.h(backController);
        Object backRemembered = composer.K();
        W.Q empty = W.l_2.a;
        if (backChanged || backRemembered == empty) {
            // The popBackStack()Z descriptor means no arguments and a boolean result, which is why
            // this reference is cast to Function0 as the back action.
            BoundNavReference popBackStack = new BoundNavReference(0, backController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1);
            composer.e0(popBackStack);
            backRemembered = popBackStack;
        }
        Function0 onBack = (Function0) backRemembered;
        composer.p(false);
        composer.U(1515696255);
        NavController playController = this.$navController;
        boolean playChanged = composer.h(playController);
        Object playRemembered = composer.K();
        if (playChanged || playRemembered == empty) {
            // The JVM signature picks the navigateToPlayer overload that takes a PlaybackRequest.
            playRemembered = new NavigationReference(1, playController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/PlaybackRequest;)V",
                    1, 20);
            composer.e0(playRemembered);
        }
        KFunction navigateToPlayer = (KFunction) playRemembered;
        composer.p(false);
        Function1 onPlay = (Function1) navigateToPlayer;
        composer.U(1515698405);
        // Every later block reuses this local; it matches the field because the field is final.
        NavController navController = this.$navController;
        boolean handlerChanged = composer.h(navController);
        Object handlerRemembered = composer.K();
        if (handlerChanged || handlerRemembered == empty) {
            // Two NavigationHandler objects are built, with second argument 1 here and 2 below.
            // Both are Function4 and go to the screen third and seventh.
            handlerRemembered = new NavigationHandler(navController, 1);
            composer.e0(handlerRemembered);
        }
        Function4 handler = (Function4) handlerRemembered;
        composer.p(false);
        composer.U(1515702750);
        NavController mediaController = this.$navController;
        boolean mediaChanged = composer.h(mediaController);
        Object mediaRemembered = composer.K();
        if (mediaChanged || mediaRemembered == empty) {
            // The Media-typed signature selects the navigateToMedia being bound. The result is
            // cast to KFunction and then to Function1, so NavigationReference must implement both.
            mediaRemembered = new NavigationReference(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                    "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 21);
            composer.e0(mediaRemembered);
        }
        KFunction navigateToMedia = (KFunction) mediaRemembered;
        composer.p(false);
        Function1 onMediaClick = (Function1) navigateToMedia;
        composer.U(1515704950);
        boolean primaryChanged = composer.h(navController);
        Object primaryRemembered = composer.K();
        if (primaryChanged || primaryRemembered == empty) {
            // NavigationCallback objects 8 and 9 are both Function1 and reach the screen fifth and
            // ninth.
            primaryRemembered = new NavigationCallback(navController, 8);
            composer.e0(primaryRemembered);
        }
        Function1 primaryCallback = (Function1) primaryRemembered;
        composer.p(false);
        composer.U(1515707933);
        boolean tripleChanged = composer.h(navController);
        Object tripleRemembered = composer.K();
        if (tripleChanged || tripleRemembered == empty) {
            // The only three-argument callback here, passed sixth.
            tripleRemembered = new NavigationTripleCallback(navController, 0);
            composer.e0(tripleRemembered);
        }
        Function3 tripleCallback = (Function3) tripleRemembered;
        composer.p(false);
        composer.U(1515712176);
        boolean secondaryHandlerChanged = composer.h(navController);
        Object secondaryHandlerRemembered = composer.K();
        if (secondaryHandlerChanged || secondaryHandlerRemembered == empty) {
            secondaryHandlerRemembered = new NavigationHandler(navController, 2);
            composer.e0(secondaryHandlerRemembered);
        }
        Function4 secondaryHandler = (Function4) secondaryHandlerRemembered;
        composer.p(false);
        composer.U(1515716927);
        boolean pairChanged = composer.h(navController);
        Object pairRemembered = composer.K();
        if (pairChanged || pairRemembered == empty) {
            // The only two-argument callback here, passed eighth.
            pairRemembered = new NavigationPairCallback(navController, 1);
            composer.e0(pairRemembered);
        }
        Function2 pairCallback = (Function2) pairRemembered;
        composer.p(false);
        composer.U(1515721307);
        boolean secondaryChanged = composer.h(navController);
        Object secondaryRemembered = composer.K();
        if (secondaryChanged || secondaryRemembered == empty) {
            secondaryRemembered = new NavigationCallback(navController, 9);
            composer.e0(secondaryRemembered);
        }
        Function1 secondaryCallback = (Function1) secondaryRemembered;
        composer.p(false);
        // Four Function1 and two Function4 parameters mean a swap among them still compiles. Null,
        // the composer and 0 close the call.
        IndexClamp.DetailScreen(onBack, onPlay, handler, onMediaClick, primaryCallback, tripleCallback, secondaryHandler, pairCallback, secondaryCallback, null, composer, 0);
        return Unit.INSTANCE;
    }
}
