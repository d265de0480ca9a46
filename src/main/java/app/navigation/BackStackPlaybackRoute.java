/*
 * Builds the movie detail screen for one destination: each call to invoke assembles eight
 * callbacks bound to the captured NavController and passes them by position to
 * DownloadScreenKt.MovieDetailScreen. Every callback is made in its own block. The block opens
 * with U(key) and reads a cached object with K(). It builds and stores a new object through e0
 * when needed, then closes with p(false). The controller field is the only input those blocks
 * share.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.moviedetail.DownloadScreenKt;
import app.reference.NavigationReference;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class BackStackPlaybackRoute implements Function4 {
    /**
     * Every callback built in invoke is bound to this controller. Each block also passes it to
     * h(...) before deciding whether to build a new object.
     */
    public final NavController $navController;

    public BackStackPlaybackRoute(NavController navController) {
        this.$navController = navController;
    }

    /**
     * Only composerArg is read, and it must be a W.p_2 or the cast below throws
     * ClassCastException. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515666747);
        NavController backController = this.$navController;
        boolean backChanged = composer.h(backController);
        Object backRemembered = composer.K();
        // Sentinel that each block compares, by identity, with what K() returned. It is read once
        // here and reused by every later block in this method.
        W.Q empty = W.l_2.a;
        if (backChanged || backRemembered == empty) {
            // The reference is bound to the controller and names popBackStack with JVM descriptor
            // popBackStack()Z, meaning no arguments and a boolean result. That shape is what lets
            // it serve as the Function0 back action.
            BoundNavReference popBackStack = new BoundNavReference(0, backController, NavController.class, "popBackStack", "popBackStack()Z", 8, 0);
            composer.e0(popBackStack);
            // Writing the new object back into backRemembered joins the cached path and the fresh
            // path, so the cast below always sees the stored object.
            backRemembered = popBackStack;
        }
        Function0 onBack = (Function0) backRemembered;
        // Each U(key) is closed by p(false) before the next block opens. Keep that pairing when
        // you add or remove a callback.
        composer.p(false);
        composer.U(1515668607);
        NavController playController = this.$navController;
        boolean playChanged = composer.h(playController);
        Object playRemembered = composer.K();
        if (playChanged || playRemembered == empty) {
            // The full JVM signature picks the navigateToPlayer overload that takes a
            // PlaybackRequest. Other routes in this package bind overloads of the same name that
            // take WatchProgress or DownloadItem.
            playRemembered = new NavigationReference(1, playController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/PlaybackRequest;)V",
                    1, 18);
            composer.e0(playRemembered);
        }
        // The object is cast first to KFunction and then to Function1, so NavigationReference has
        // to implement both or one of these casts throws ClassCastException.
        KFunction navigateToPlayer = (KFunction) playRemembered;
        composer.p(false);
        Function1 onPlay = (Function1) navigateToPlayer;
        composer.U(1515670760);
        NavController navController = this.$navController;
        boolean handlerChanged = composer.h(navController);
        Object handlerRemembered = composer.K();
        if (handlerChanged || handlerRemembered == empty) {
            // This four-argument callback is built from the same controller and goes to the screen
            // as its third argument.
            handlerRemembered = new NavigationHandler(navController, 0);
            composer.e0(handlerRemembered);
        }
        Function4 handler = (Function4) handlerRemembered;
        composer.p(false);
        composer.U(1515675198);
        NavController mediaController = this.$navController;
        boolean mediaChanged = composer.h(mediaController);
        Object mediaRemembered = composer.K();
        if (mediaChanged || mediaRemembered == empty) {
            mediaRemembered = new NavigationReference(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                    "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 19);
            composer.e0(mediaRemembered);
        }
        KFunction navigateToMedia = (KFunction) mediaRemembered;
        composer.p(false);
        Function1 onMediaClick = (Function1) navigateToMedia;
        composer.U(1515677398);
        // From here on the blocks reuse the local navController instead of reading the field
        // again. They hold the same value because the field is final.
        boolean primaryChanged = composer.h(navController);
        Object primaryRemembered = composer.K();
        if (primaryChanged || primaryRemembered == empty) {
            // The three NavigationCallback objects differ only in the second argument given here
            // (5, then 6 and 7 below). The screen receives them fifth, sixth and eighth.
            primaryRemembered = new NavigationCallback(navController, 5);
            composer.e0(primaryRemembered);
        }
        Function1 primaryCallback = (Function1) primaryRemembered;
        composer.p(false);
        composer.U(1515680475);
        boolean secondaryChanged = composer.h(navController);
        Object secondaryRemembered = composer.K();
        if (secondaryChanged || secondaryRemembered == empty) {
            secondaryRemembered = new NavigationCallback(navController, 6);
            composer.e0(secondaryRemembered);
        }
        Function1 secondaryCallback = (Function1) secondaryRemembered;
        composer.p(false);
        composer.U(1515683586);
        boolean pairChanged = composer.h(navController);
        Object pairRemembered = composer.K();
        if (pairChanged || pairRemembered == empty) {
            // This two-argument callback reaches the screen as its seventh argument.
            pairRemembered = new NavigationPairCallback(navController, 0);
            composer.e0(pairRemembered);
        }
        Function2 pairCallback = (Function2) pairRemembered;
        composer.p(false);
        composer.U(1515688059);
        boolean extraChanged = composer.h(navController);
        Object extraRemembered = composer.K();
        if (extraChanged || extraRemembered == empty) {
            extraRemembered = new NavigationCallback(navController, 7);
            composer.e0(extraRemembered);
        }
        Function1 extraCallback = (Function1) extraRemembered;
        composer.p(false);
        // Arguments are positional, and four of them are Function1, so swapping two of those would
        // still compile. Null and 0 fill the slots around the composer.
        DownloadScreenKt.MovieDetailScreen(onBack, onPlay, handler, onMediaClick, primaryCallback, secondaryCallback, pairCallback, extraCallback, null, composer, 0);
        return Unit.INSTANCE;
    }
}
