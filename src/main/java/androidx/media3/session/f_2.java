/*
 * Packs two object references and an integer kind into a Runnable, so that a call taking two
 * arguments can be queued anywhere a Runnable is accepted. Construction stores the references
 * without checking them. Every check happens in run(), where each branch casts e and f to fixed
 * types and passes both to one static method. A wrong pairing therefore surfaces only when run()
 * executes, as a ClassCastException. The branches hand objects of the session, controller,
 * browser, legacy stub and service classes to static methods on those same classes.
 */
package androidx.media3.session;

public final class f_2 implements Runnable {
    // Selects which static callback run() forwards to.
    public final int d;
    /**
     * First argument of the chosen call, and its required runtime type depends on d. For example,
     * kind 0 needs a MediaControllerHolder here, kinds 3 and 4 need an F_2, and kind 12 needs a
     * MediaSessionStub.
     */
    public final java.lang.Object e;
    /**
     * Second argument of the chosen call. Kind 6 puts its F_2 in this slot rather than in e, so
     * the slot a given type lives in differs by kind.
     */
    public final java.lang.Object f;

    /**
     * Maps the first argument to e and the second to f, with the kind passed last. Nothing is
     * validated here, so a mismatched kind is only discovered when run() casts the fields.
     */
    public f_2(Object first, Object second, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void run() {
        // Kinds 0 through 13 each have their own branch. Any other value, such as 14 or -1, falls
        // to default, which expects a Consumer in e and a MediaBrowser.Listener in f.
        switch (d) {
            case 0: {
                // In Java a cast of a null reference succeeds, so a null field reaches the target
                // unchanged. Only a non-null object of another type throws here.
                androidx.media3.session.MediaControllerHolder holder = (androidx.media3.session.MediaControllerHolder) this.e;
                androidx.media3.session.MediaBrowser browser = (androidx.media3.session.MediaBrowser) this.f;
                androidx.media3.session.MediaBrowser.Builder.a(holder, browser);
                // Each branch returns right after its single call, so exactly one target runs per
                // invocation. Because the fields are final, calling run() again forwards the same
                // two references again.
                return;
            }
            case 1: {
                androidx.media3.session.MediaControllerImplLegacy controller = (androidx.media3.session.MediaControllerImplLegacy) this.e;
                androidx.media3.session.legacy.MediaSessionCompat.Token token = (androidx.media3.session.legacy.MediaSessionCompat.Token) this.f;
                androidx.media3.session.MediaControllerImplLegacy.d(controller, token);
                return;
            }
            case 2: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.e;
                androidx.media3.session.MediaControllerStub.ControllerTask task = (androidx.media3.session.MediaControllerStub.ControllerTask) this.f;
                androidx.media3.session.MediaControllerStub.c(controller, task);
                return;
            }
            case 3: {
                // Kinds 3 and 4 both take an F_2 in e and differ only in the second argument: an
                // ArrayList for kind 3, a ListenableFuture for kind 4.
                com.google.common.util.concurrent.F_2 future = (com.google.common.util.concurrent.F_2) this.e;
                java.util.ArrayList list = (java.util.ArrayList) this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.h(future, list);
                return;
            }
            case 4: {
                com.google.common.util.concurrent.F_2 future = (com.google.common.util.concurrent.F_2) this.e;
                com.google.common.util.concurrent.ListenableFuture source = (com.google.common.util.concurrent.ListenableFuture) this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.j(future, source);
                return;
            }
            case 5: {
                androidx.media3.session.MediaLibraryServiceLegacyStub.BrowserLegacyCb callback = (androidx.media3.session.MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.e;
                java.util.ArrayList list = (java.util.ArrayList) this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.BrowserLegacyCb.a(callback, list);
                return;
            }
            case 6: {
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.e;
                // Unlike kinds 3 and 4, kind 6 expects the F_2 second, after the MediaSessionImpl.
                com.google.common.util.concurrent.F_2 future = (com.google.common.util.concurrent.F_2) this.f;
                androidx.media3.session.MediaSessionImpl.s(session, future);
                return;
            }
            case 7: {
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.e;
                androidx.media3.session.PlayerWrapper player = (androidx.media3.session.PlayerWrapper) this.f;
                androidx.media3.session.MediaSessionImpl.E(session, player);
                return;
            }
            case 8: {
                androidx.media3.session.MediaSessionLegacyStub.SessionTask task = (androidx.media3.session.MediaSessionLegacyStub.SessionTask) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                androidx.media3.session.MediaSessionLegacyStub.c(task, controllerInfo);
                return;
            }
            case 9: {
                com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.e;
                android.os.ResultReceiver receiver = (android.os.ResultReceiver) this.f;
                androidx.media3.session.MediaSessionLegacyStub.A(future, receiver);
                return;
            }
            case 10: {
                // Kinds 10 and 11 both call into MediaSessionService but take different pairs: a
                // MediaSessionImpl with an Intent here, a MediaNotificationManager with a
                // MediaSession in kind 11.
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.e;
                android.content.Intent intent = (android.content.Intent) this.f;
                androidx.media3.session.MediaSessionService.a(session, intent);
                return;
            }
            case 11: {
                androidx.media3.session.MediaNotificationManager manager = (androidx.media3.session.MediaNotificationManager) this.e;
                androidx.media3.session.MediaSession session = (androidx.media3.session.MediaSession) this.f;
                androidx.media3.session.MediaSessionService.c(manager, session);
                return;
            }
            case 12: {
                // Kinds 12 and 13 share a MediaSessionStub in e and differ in f: an
                // IMediaController for kind 12, a ControllerInfo for kind 13.
                androidx.media3.session.MediaSessionStub stub = (androidx.media3.session.MediaSessionStub) this.e;
                androidx.media3.session.IMediaController controller = (androidx.media3.session.IMediaController) this.f;
                androidx.media3.session.MediaSessionStub.e(stub, controller);
                return;
            }
            case 13: {
                androidx.media3.session.MediaSessionStub stub = (androidx.media3.session.MediaSessionStub) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                androidx.media3.session.MediaSessionStub.W(stub, controllerInfo);
                return;
            }
            default: {
                // Reached for every kind outside 0 to 13. Here e holds a Consumer and f the
                // listener it is paired with.
                androidx.media3.common.util.Consumer consumer = (androidx.media3.common.util.Consumer) this.e;
                androidx.media3.session.MediaBrowser.Listener listener = (androidx.media3.session.MediaBrowser.Listener) this.f;
                androidx.media3.session.MediaBrowser.b(consumer, listener);
                return;
            }
        }
    }
}
