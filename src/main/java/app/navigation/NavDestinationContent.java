/*
 * Supplies, through one invoke method, the body for one of several destinations: routeIndex, fixed
 * at construction, picks a switch branch. Each branch casts its four untyped arguments and passes
 * the fourth, with the first two, to c_2.A. It then builds its callbacks from navController and
 * calls one screen function with them, null, the W.p_2 object and 0. A callback is a popBackStack
 * reference on the controller, a navigateToMedia or navigateToPlayer reference into
 * NavigationExtensionsKt, or a P_2 built from the controller and an int. Each one is reused from K
 * unless h on the controller returns true or K returns the W.l_2.a marker, and every branch
 * returns the same a4.G_2.a object.
 */
package app.navigation;

import com.fentenex.cinema.presentation.navigation.NavigationExtensionsKt;

/**
 * Composable bodies of the navigation graph destinations, selected by route index.
 * Each destination remembers its navigation callbacks against the nav controller.
 */
public final class NavDestinationContent implements n4.g_2 {
    /**
     * Chooses the switch branch in invoke. Values 0 through 20 have their own cases, and every
     * other value, negative or above 20, falls to default. Being final, it is set once in the
     * constructor, so one instance always takes the same branch on every call.
     */
    public final int routeIndex;
    /**
     * The controller every callback in every branch is built from, and the object passed to h
     * before each K read. Each block reads this field into its own local, but since the field is
     * final all reads see the same object.
     */
    public final W1.F_2 navController;

    /**
     * The controller comes first and the index second, the reverse of the field order. Nothing
     * here checks the index, so any int is accepted and an unmatched one leads to the default
     * branch.
     */
    public NavDestinationContent(W1.F_2 navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    /**
     * The parameter names do not match the casts below. content becomes a u.i_2, composer a
     * W1.m_2, changedState the W.p_2 object that every callback is read and stored through, and
     * changed a Number. An argument of another type throws ClassCastException at its cast, before
     * any callback is built. Every path returns a4.G_2.a, so the result never tells the caller
     * which branch ran.
     */
    @Override
    public final Object invoke(Object content, Object composer, Object changedState, Object changed) {
        // Each case block ends in return and none falls through, so exactly one branch runs per
        // call, and the default block takes every index not listed.
        switch (routeIndex) {
            // Builds four callbacks for p3.v_2.d, in this order: a navigateToMedia reference
            // taking a Media, a P_2 built with 1, a navigateToPlayer reference taking a
            // WatchProgress, and a P_2 built with 2.
            case 0:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    // Every branch makes this call first, with the Number, the scope and entry
                    // objects, and the labels "$this$composable" and "it". Because it runs before
                    // any callback is built, changing it affects all destinations at once.
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    // Each callback is built between a U call with its own integer key and the
                    // p(false) that follows. Every branch keeps that pairing, and a callback added
                    // anywhere should keep it too.
                    composerImpl.U(1515597374);
                    W1.F_2 mediaController = this.navController;
                    // h is asked about the controller before K is read. If h returns true, or K
                    // returns the W.l_2.a marker, a new reference is built and stored with e0.
                    // Otherwise the object K returned is used as it is, without rebuilding.
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    // Reading W.l_2.a into a local once lets all the blocks of this branch compare
                    // against it. Branches 4 and 6 through 13 have a single block and compare
                    // against W.l_2.a directly, with the same effect.
                    W.Q empty = W.l_2.a;
                    if (changedMedia || mediaRef == empty) {
                        // The reference gives navigateToMedia by name and by JVM descriptor: a
                        // NavController and a Media in, void out. The name and descriptor strings
                        // must match that method's signature.
                        mediaRef = new I0.q_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 10);
                        composerImpl.e0(mediaRef);
                    }
                    // The stored object is cast first to t4.f_2 and then to n4.c_2, the type the
                    // screen function takes. An object from K of neither type would throw
                    // ClassCastException here.
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    n4.c_2 onMediaClick = (n4.c_2) mediaFunction;
                    composerImpl.U(1515599505);
                    W1.F_2 routeController = this.navController;
                    boolean changedRoute = composerImpl.h(routeController);
                    Object routeRef = composerImpl.K();
                    if (changedRoute || routeRef == empty) {
                        // The P_2 receives the controller and the int 1. This branch builds a
                        // second P_2 with 2 two blocks later, and case 5 uses 15.
                        routeRef = new P_2(routeController, 1);
                        composerImpl.e0(routeRef);
                    }
                    n4.c_2 routeLambda = (n4.c_2) routeRef;
                    composerImpl.p(false);
                    composerImpl.U(1515602431);
                    W1.F_2 playerController = this.navController;
                    boolean changedPlayer = composerImpl.h(playerController);
                    Object playerRef = composerImpl.K();
                    if (changedPlayer || playerRef == empty) {
                        // This follows the navigateToMedia pattern, but the descriptor's second
                        // parameter is WatchProgress. Case 1 uses the DownloadItem overload of the
                        // same name, and case 2 the PlaybackRequest one.
                        playerRef = new I0.q_2(1, playerController, NavigationExtensionsKt.class, "navigateToPlayer",
                                "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/WatchProgress;)V",
                                1, 11);
                        composerImpl.e0(playerRef);
                    }
                    t4.f_2 playerFunction = (t4.f_2) playerRef;
                    composerImpl.p(false);
                    n4.c_2 onPlay = (n4.c_2) playerFunction;
                    composerImpl.U(1515604554);
                    // routeController, read at the top of the first P_2 block, is reused here
                    // rather than read from the field again. The field is final, so it is the same
                    // object that h was asked about there.
                    boolean changedRoute2 = composerImpl.h(routeController);
                    Object routeRef2 = composerImpl.K();
                    if (changedRoute2 || routeRef2 == empty) {
                        routeRef2 = new P_2(routeController, 2);
                        composerImpl.e0(routeRef2);
                    }
                    n4.c_2 routeLambda2 = (n4.c_2) routeRef2;
                    composerImpl.p(false);
                    // The arguments follow p3.v_2.d's parameter order: the media callback, the
                    // first P_2, the play callback, the second P_2, then null, the W.p_2 object
                    // and 0. Swapping two n4.c_2 callbacks would still compile but hand each one
                    // to the wrong slot.
                    p3.v_2.d(onMediaClick, routeLambda, onPlay, routeLambda2, null, composerImpl, 0);
                    // The same shared object ends every branch, whatever the screen function did.
                    return a4.G_2.a;
                }
            // Builds three callbacks for app.episodedetail.H_2.d: a popBackStack reference, a
            // navigateToPlayer reference taking a DownloadItem, and a navigateToMedia reference
            // taking a Media.
            case 1:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515802107);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        // The descriptor popBackStack()Z names a method with no parameters
                        // returning boolean, declared on W1.F_2 itself rather than on
                        // NavigationExtensionsKt. Unlike the navigation references, it is cast to
                        // n4.a_2.
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 5);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515803327);
                    W1.F_2 playerController = this.navController;
                    boolean changedPlayer = composerImpl.h(playerController);
                    Object playerRef = composerImpl.K();
                    if (changedPlayer || playerRef == empty) {
                        // The DownloadItem overload is used only in this branch. The other player
                        // references take a WatchProgress or a PlaybackRequest.
                        playerRef = new I0.q_2(1, playerController, NavigationExtensionsKt.class, "navigateToPlayer",
                                "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/DownloadItem;)V",
                                1, 25);
                        composerImpl.e0(playerRef);
                    }
                    t4.f_2 playerFunction = (t4.f_2) playerRef;
                    composerImpl.p(false);
                    n4.c_2 onPlay = (n4.c_2) playerFunction;
                    composerImpl.U(1515804830);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new I0.q_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 26);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // mediaFunction is cast to n4.c_2 at the call rather than through a local as
                    // onPlay is, which is the same cast.
                    app.episodedetail.H_2.d(onBack, onPlay, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Only back and a player callback taking a PlaybackRequest, passed to P.b_2.c. From
            // here on, the navigation references are built with j0_2 instead of I0.q_2, each with
            // its own trailing int.
            case 2:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515826459);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 8);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515827679);
                    W1.F_2 playerController = this.navController;
                    boolean changedPlayer = composerImpl.h(playerController);
                    Object playerRef = composerImpl.K();
                    if (changedPlayer || playerRef == empty) {
                        // The PlaybackRequest overload appears only in this branch. The descriptor
                        // string must name it exactly for the reference to match that overload.
                        playerRef = new j0_2(1, playerController, NavigationExtensionsKt.class, "navigateToPlayer",
                                "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/PlaybackRequest;)V",
                                1, 0);
                        composerImpl.e0(playerRef);
                    }
                    t4.f_2 playerFunction = (t4.f_2) playerRef;
                    composerImpl.p(false);
                    // There is no media callback here; the screen takes only the back and player
                    // callbacks before null, the W.p_2 object and 0.
                    P.b_2.c(onBack, (n4.c_2) playerFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds the same three callbacks as case 1, but the player reference takes a
            // WatchProgress rather than a DownloadItem, both references use j0_2, and the target
            // is P.d_2.i.
            case 3:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515832059);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 9);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515833279);
                    W1.F_2 playerController = this.navController;
                    boolean changedPlayer = composerImpl.h(playerController);
                    Object playerRef = composerImpl.K();
                    if (changedPlayer || playerRef == empty) {
                        // This is the same WatchProgress overload as in case 0, but built with
                        // j0_2 and a different trailing int.
                        playerRef = new j0_2(1, playerController, NavigationExtensionsKt.class, "navigateToPlayer",
                                "navigateToPlayer(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/WatchProgress;)V",
                                1, 1);
                        composerImpl.e0(playerRef);
                    }
                    t4.f_2 playerFunction = (t4.f_2) playerRef;
                    composerImpl.p(false);
                    n4.c_2 onPlay = (n4.c_2) playerFunction;
                    composerImpl.U(1515834814);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 2);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // P.d_2 is also called in case 19 through its g method, which takes only back
                    // and media callbacks.
                    P.d_2.i(onBack, onPlay, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, passed to R4.l_2.a.
            case 4:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515847291);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    // With a single block, K's result is compared with W.l_2.a directly rather
                    // than through a local.
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 11);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // The screen takes the back callback, null, the W.p_2 object and 0.
                    R4.l_2.a(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds a back callback and a P_2 built with 15 and hands them to a.a_2.t. Case 9
            // calls a.a_2.u, a different method of the same class.
            case 5:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515850907);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 12);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515852254);
                    W1.F_2 routeController = this.navController;
                    boolean changedRoute = composerImpl.h(routeController);
                    Object routeRef = composerImpl.K();
                    if (changedRoute || routeRef == empty) {
                        // The same P_2 class as in case 0, but with the int 15, so its callback
                        // differs from the ones built with 1 and 2.
                        routeRef = new P_2(routeController, 15);
                        composerImpl.e0(routeRef);
                    }
                    n4.c_2 routeLambda = (n4.c_2) routeRef;
                    composerImpl.p(false);
                    // The order is back first, then the P_2 callback, matching a.a_2.t's
                    // parameters.
                    a.a_2.t(onBack, routeLambda, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for k.a_2.c.
            case 6:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515856219);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    // This compares directly with W.l_2.a, as the other single-block branches do.
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 13);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // k.a_2.c takes the back callback, null, the W.p_2 object and 0.
                    k.a_2.c(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for R4.d_2.d. Cases 10 and 11 call e and b on the same
            // class.
            case 7:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515859899);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 14);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // The R4.d_2 methods d, e and b each take only a back callback in this file.
                    R4.d_2.d(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for k2.a_2.f.
            case 8:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515871963);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        // Each popBackStack reference has its own trailing int, and this one uses
                        // 16.
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 16);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    k2.a_2.f(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for a.a_2.u.
            case 9:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515885947);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 19);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // This is a.a_2.u, not the t used by case 5, and it takes one callback instead
                    // of two.
                    a.a_2.u(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for R4.d_2.e.
            case 10:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515903291);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 21);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    R4.d_2.e(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for R4.d_2.b.
            case 11:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515907099);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 22);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    R4.d_2.b(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for p4.a_2.j.
            case 12:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515910843);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 23);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // p4.a_2.j gets the same null, W.p_2 object and 0 tail as every other screen
                    // call.
                    p4.a_2.j(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds only a back callback, for android.support.v4.media.session.b_2.a.
            case 13:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515914395);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    if (changedBack || backRef == W.l_2.a) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 24);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    // This call goes to the session b_2 class, distinct from the c_2 class called
                    // at the top of every branch.
                    android.support.v4.media.session.b_2.a(onBack, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds a back callback and a navigateToMedia callback for P.e_2.c. Cases 15 through
            // 20 and default share this two-callback shape and differ only in the screen function
            // and the trailing ints.
            case 14:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515925051);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    // With two blocks, the marker is read once into a local, as in the other
                    // multi-callback branches.
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 26);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515926462);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 4);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // Back comes first and media second, the order every two-callback screen in
                    // this branch group takes.
                    P.e_2.c(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.a_2.d.
            case 15:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515950555);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        // This is the last branch whose popBackStack reference uses Z_2. From case
                        // 16 on, it uses s0_2.
                        backRef = new Z_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 29);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515951966);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 7);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // Same argument shape as case 14, with a different screen function.
                    P.a_2.d(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.c_2.m. From here through default, the
            // popBackStack reference is built with s0_2 and a trailing int counting up from 0.
            case 16:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515955291);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        // The arguments match the Z_2 calls above except the class and the
                        // trailing int. The name and descriptor strings are unchanged.
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 0);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515956702);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 8);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // P.c_2.m takes back, media, null, the W.p_2 object and 0.
                    P.c_2.m(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.f_2.c.
            case 17:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515960027);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        // The s0_2 trailing int here is 1, one more than in case 16.
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 1);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515961438);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 9);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // The media reference was built with j0_2 and trailing int 9.
                    P.f_2.c(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.b_2.g. P.b_2 is also the target of case 2,
            // through c, and of default, through d.
            case 18:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515964763);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 2);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515966174);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 10);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // This is the g method of P.b_2, taking back and media, whereas case 2's c
                    // takes back and a player callback.
                    P.b_2.g(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.d_2.g. The same class's i method is called in
            // case 3 with three callbacks.
            case 19:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515969627);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 3);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515971038);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 11);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // The media callback is the j0_2 reference built just above with trailing int
                    // 11.
                    P.d_2.g(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Builds back and media callbacks for P.g_2.e, the last numbered case.
            case 20:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515974299);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 4);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515975710);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 12);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // The screen function is called only after both blocks have closed with
                    // p(false).
                    P.g_2.e(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
            // Takes every routeIndex not matched above. For example, 21 or -1 both call P.b_2.d
            // with a back and a media callback, so an unexpected index reaches this screen rather
            // than failing.
            default:
                {
                    u.i_2 scope = (u.i_2) content;
                    W1.m_2 backStackEntry = (W1.m_2) composer;
                    W.p_2 composerImpl = (W.p_2) changedState;
                    android.support.v4.media.c_2.A((Number) changed, scope, "$this$composable", backStackEntry, "it");
                    composerImpl.U(1515979035);
                    W1.F_2 backController = this.navController;
                    boolean changedBack = composerImpl.h(backController);
                    Object backRef = composerImpl.K();
                    W.Q empty = W.l_2.a;
                    if (changedBack || backRef == empty) {
                        // The trailing int 5 continues the s0_2 sequence from case 20's 4.
                        backRef = new s0_2(0, backController, W1.F_2.class, "popBackStack", "popBackStack()Z", 8, 5);
                        composerImpl.e0(backRef);
                    }
                    n4.a_2 onBack = (n4.a_2) backRef;
                    composerImpl.p(false);
                    composerImpl.U(1515980446);
                    W1.F_2 mediaController = this.navController;
                    boolean changedMedia = composerImpl.h(mediaController);
                    Object mediaRef = composerImpl.K();
                    if (changedMedia || mediaRef == empty) {
                        // The trailing int 13 continues the j0_2 media sequence, which runs from 7
                        // in case 15 upward.
                        mediaRef = new j0_2(1, mediaController, NavigationExtensionsKt.class, "navigateToMedia",
                                "navigateToMedia(Landroidx/navigation/NavController;Lcom/fentenex/cinema/domain/model/Media;)V",
                                1, 13);
                        composerImpl.e0(mediaRef);
                    }
                    t4.f_2 mediaFunction = (t4.f_2) mediaRef;
                    composerImpl.p(false);
                    // This is the fourth method of P.b_2 reached from this class, after c and g in
                    // cases 2 and 18.
                    P.b_2.d(onBack, (n4.c_2) mediaFunction, null, composerImpl, 0);
                    return a4.G_2.a;
                }
        }
    }
}
