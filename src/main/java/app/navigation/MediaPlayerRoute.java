/*
 * Builds the watchlist screen: invoke creates five callbacks bound to the captured NavController
 * and passes them by position to MediaScreens.WatchlistScreen. Each is made in its own block
 * bracketed by U(key) and p(false). The block reuses the object read back by K() unless h(...)
 * returns true or that object is the W.l_2.a sentinel. Three of the callbacks are references to
 * NavigationExtensionsKt functions, and two of those are different navigateToPlayer overloads.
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

public final class MediaPlayerRoute implements Function4 {
    /**
     * Every callback built in invoke is bound to this controller.
     */
    public final NavController $navController;

    public MediaPlayerRoute(NavController navController) {
        this.$navController = navController;
    }

    /**
     * Only composerArg is used; a value that is not a W.p_2 throws ClassCastException at the cast.
     * The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        W.p_2 composer = (W.p_2) composerArg;
        // Each remembered callback is rebuilt only when the controller changed or nothing is cached yet.
        composer.U(1515651082);
        // The last block reuses this local too. It equals the field because the field is final.
        NavController navController = this.$navController;
        boolean callbackChanged = composer.h(navController);
        Object callbackRemembered = composer.K();
        W.Q empty = W.l_2.a;
        if (callbackChanged || callbackRemembered == empty) {
            // The first callback built here is also the first argument to the screen.
            callbackRemembered = new NavigationCallback(navController, 4);
            composer.e0(callbackRemembered);
        }
        Function1 primaryCallback = (Function1) callbackRemembered;
        composer.p(false);
        composer.U(1515653598);
        NavController mediaController = this.$navController;
        boolean mediaChanged = composer.h(mediaController);
        Object mediaRemembered = composer.K();
        if (mediaChanged || mediaRemembered == empty) {
            // The Media-typed signature picks which navigateToMedia is bound. The reference is
            // then cast to KFunction and to Function1.
            mediaRemembered = new NavigationReference(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                    "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V", 1, 15);
            composer.e0(mediaRemembered);
        }
        KFunction navigateToMedia = (KFunction) mediaRemembered;
        composer.p(false);
        Function1 onMediaClick = (Function1) navigateToMedia;
        composer.U(1515655935);
        NavController progressController = this.$navController;
        boolean progressChanged = composer.h(progressController);
        Object progressRemembered = composer.K();
        if (progressChanged || progressRemembered == empty) {
            // The signature picks the navigateToPlayer overload that takes a WatchProgress. The
            // name alone would also match the DownloadItem overload bound in the next block.
            progressRemembered = new NavigationReference(1, progressController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/WatchProgress;)V",
                    1, 16);
            composer.e0(progressRemembered);
        }
        KFunction playProgress = (KFunction) progressRemembered;
        composer.p(false);
        Function1 onPlayProgress = (Function1) playProgress;
        composer.U(1515658207);
        NavController downloadController = this.$navController;
        boolean downloadChanged = composer.h(downloadController);
        Object downloadRemembered = composer.K();
        if (downloadChanged || downloadRemembered == empty) {
            // This is the same function name with the DownloadItem overload. The full descriptor
            // is what keeps the two player callbacks apart.
            downloadRemembered = new NavigationReference(1, downloadController, NavigationExtensionsKt.class, "navigateToPlayer",
                    "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/DownloadItem;)V",
                    1, 17);
            composer.e0(downloadRemembered);
        }
        // Both casts must succeed, so NavigationReference has to implement KFunction as well as
        // Function1.
        KFunction playDownload = (KFunction) downloadRemembered;
        composer.p(false);
        Function1 onPlayDownload = (Function1) playDownload;
        composer.U(1515660529);
        boolean actionChanged = composer.h(navController);
        Object actionRemembered = composer.K();
        if (actionChanged || actionRemembered == empty) {
            // This no-argument action is built from the controller and used as a Function0, the
            // fifth screen argument.
            actionRemembered = new NavigationAction(navController, 4);
            composer.e0(actionRemembered);
        }
        Function0 onAction = (Function0) actionRemembered;
        composer.p(false);
        // The first four arguments are all Function1, so swapping any two still compiles; their
        // order must match the screen's parameters. Null and 0 fill the trailing slots.
        MediaScreens.WatchlistScreen(primaryCallback, onMediaClick, onPlayProgress, onPlayDownload, onAction, null, composer, 0);
        return Unit.INSTANCE;
    }
}
