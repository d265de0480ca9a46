/*
 * Builds the season content for a destination: invoke assembles five callbacks bound to the
 * captured NavController and passes them by position to DownloadScreenKt.SeasonContent. Each comes
 * from a block bracketed by U(key) and p(false). The block keeps the object read back by K()
 * unless h(...) returns true or K() returned the W.l_2.a sentinel; otherwise a new object is built
 * and given to e0.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.moviedetail.DownloadScreenKt;
import app.reference.NavigationReference;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class PlaybackScreenRoute implements Function4 {
    /**
     * Every callback built in invoke is bound to this controller.
     */
    public final NavController $navController;

    public PlaybackScreenRoute(NavController navController) {
        this.$navController = navController;
    }

    /**
     * Only composerArg is used, and it must be a W.p_2. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515727899);
        NavController backController = this.$navController;
        boolean backChanged = composer.h(backController);
        Object backRemembered = composer.K();
        W.Q empty = W.l_2.a;
        if (backChanged || backRemembered == empty) {
            // The popBackStack()Z descriptor means no arguments and a boolean result, which fits
            // the Function0 back action. Assigning straight into backRemembered lets the cast
            // below see the stored object on both paths.
            backRemembered = new BoundNavReference(0, backController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
            composer.e0(backRemembered);
        }
        Function0 onBack = (Function0) backRemembered;
        composer.p(false);
        composer.U(1515729759);
        NavController playController = this.$navController;
        boolean playChanged = composer.h(playController);
        Object playRemembered = composer.K();
        if (playChanged || playRemembered == empty) {
            // The JVM signature picks the navigateToPlayer overload that takes a PlaybackRequest.
            playRemembered = new NavigationReference(1, playController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/PlaybackRequest;)V",
                    1, 22);
            composer.e0(playRemembered);
        }
        KFunction navigateToPlayer = (KFunction) playRemembered;
        composer.p(false);
        Function1 onPlay = (Function1) navigateToPlayer;
        composer.U(1515732080);
        // Later blocks reuse this local, which equals the final field.
        NavController navController = this.$navController;
        boolean handlerChanged = composer.h(navController);
        Object handlerRemembered = composer.K();
        if (handlerChanged || handlerRemembered == empty) {
            // This Function4 handler is built with second argument 3 and goes to the screen third.
            handlerRemembered = new NavigationHandler(navController, 3);
            composer.e0(handlerRemembered);
        }
        Function4 handler = (Function4) handlerRemembered;
        composer.p(false);
        composer.U(1515736822);
        boolean primaryChanged = composer.h(navController);
        Object primaryRemembered = composer.K();
        if (primaryChanged || primaryRemembered == empty) {
            // NavigationCallback objects 10 and 11 are both Function1 and land fourth and fifth.
            // Keep each block matched to its argument position.
            primaryRemembered = new NavigationCallback(navController, 10);
            composer.e0(primaryRemembered);
        }
        Function1 primaryCallback = (Function1) primaryRemembered;
        composer.p(false);
        composer.U(1515739931);
        boolean secondaryChanged = composer.h(navController);
        Object secondaryRemembered = composer.K();
        if (secondaryChanged || secondaryRemembered == empty) {
            secondaryRemembered = new NavigationCallback(navController, 11);
            composer.e0(secondaryRemembered);
        }
        Function1 secondaryCallback = (Function1) secondaryRemembered;
        composer.p(false);
        // After the five callbacks, null and 0 fill the trailing parameters around the composer.
        DownloadScreenKt.SeasonContent(onBack, onPlay, handler, primaryCallback, secondaryCallback, null, composer, 0);
        return Unit.INSTANCE;
    }
}
