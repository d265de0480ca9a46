/*
 * Builds the media detail screen for a destination: invoke assembles six callbacks bound to the
 * captured NavController and passes them by position to MediaScreens.MediaDetailScreen. Each comes
 * from a block bracketed by U(key) and p(false). The block keeps the object read back by K()
 * unless h(...) returns true or K() returned the W.l_2.a sentinel; otherwise a new object is built
 * and handed to e0.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.episodedetail.MediaScreens;
import app.reference.NavigationReference;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class DownloadScreenRoute implements Function4 {
    /**
     * Every callback in invoke is bound to this controller, and each block passes it to h(...).
     */
    public final NavController $navController;

    public DownloadScreenRoute(NavController navController) {
        this.$navController = navController;
    }

    /**
     * Only composerArg is used, and it must be a W.p_2. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515746587);
        NavController backController = this.$navController;
        boolean backChanged = composer.h(backController);
        Object backRemembered = composer.K();
        W.Q empty = W.l_2.a;
        if (backChanged || backRemembered == empty) {
            // The popBackStack()Z descriptor means no arguments and a boolean result, which is why
            // this reference can be cast to Function0 as the back action.
            BoundNavReference popBackStack = new BoundNavReference(0, backController, NavController.class, "popBackStack", "popBackStack()Z", 8, 3);
            composer.e0(popBackStack);
            backRemembered = popBackStack;
        }
        Function0 onBack = (Function0) backRemembered;
        composer.p(false);
        composer.U(1515748447);
        NavController playController = this.$navController;
        boolean playChanged = composer.h(playController);
        Object playRemembered = composer.K();
        if (playChanged || playRemembered == empty) {
            // The JVM signature picks the navigateToPlayer overload that takes a PlaybackRequest.
            // The name alone is shared with other overloads.
            playRemembered = new NavigationReference(1, playController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/PlaybackRequest;)V",
                    1, 23);
            composer.e0(playRemembered);
        }
        KFunction navigateToPlayer = (KFunction) playRemembered;
        composer.p(false);
        Function1 onPlay = (Function1) navigateToPlayer;
        composer.U(1515750597);
        // The value is read once into a local and reused by every later block. It matches the
        // field because the field is final.
        NavController navController = this.$navController;
        boolean handlerChanged = composer.h(navController);
        Object handlerRemembered = composer.K();
        if (handlerChanged || handlerRemembered == empty) {
            // Two NavigationHandler objects are built, with second argument 4 here and 5 below.
            // Both are Function4 and reach the screen third and fifth, so their positions in the
            // call must not be swapped.
            handlerRemembered = new NavigationHandler(navController, 4);
            composer.e0(handlerRemembered);
        }
        Function4 handler = (Function4) handlerRemembered;
        composer.p(false);
        composer.U(1515754998);
        boolean primaryChanged = composer.h(navController);
        Object primaryRemembered = composer.K();
        if (primaryChanged || primaryRemembered == empty) {
            // NavigationCallback objects 12 and 13 are both Function1 and arrive fourth and sixth.
            primaryRemembered = new NavigationCallback(navController, 12);
            composer.e0(primaryRemembered);
        }
        Function1 primaryCallback = (Function1) primaryRemembered;
        composer.p(false);
        composer.U(1515758135);
        boolean secondaryHandlerChanged = composer.h(navController);
        Object secondaryHandlerRemembered = composer.K();
        if (secondaryHandlerChanged || secondaryHandlerRemembered == empty) {
            secondaryHandlerRemembered = new NavigationHandler(navController, 5);
            composer.e0(secondaryHandlerRemembered);
        }
        Function4 secondaryHandler = (Function4) secondaryHandlerRemembered;
        composer.p(false);
        composer.U(1515766235);
        boolean secondaryChanged = composer.h(navController);
        Object secondaryRemembered = composer.K();
        if (secondaryChanged || secondaryRemembered == empty) {
            secondaryRemembered = new NavigationCallback(navController, 13);
            composer.e0(secondaryRemembered);
        }
        Function1 secondaryCallback = (Function1) secondaryRemembered;
        composer.p(false);
        // There are two Function4 and three Function1 parameters, so a swapped pair would still
        // compile. Null, the composer and 0 fill the last three slots.
        MediaScreens.MediaDetailScreen(onBack, onPlay, handler, primaryCallback, secondaryHandler, secondaryCallback, null, composer, 0);
        return Unit.INSTANCE;
    }
}
