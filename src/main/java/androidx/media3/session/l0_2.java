/*
 * Runnable that holds three objects and a kind and, when run, casts them to the types that kind
 * expects and passes them to one static method. Kinds 0 to 4 have their own branches, and every
 * other value uses the default, which forwards a session, a start-position player task and the
 * items to MediaSessionStub.o. Nothing is checked at construction, so a wrong object type shows up
 * as a ClassCastException only when run() executes.
 */
package androidx.media3.session;

public final class l0_2 implements java.lang.Runnable {
    // Selects which static callback run() forwards to.
    public final int d;
    public final java.lang.Object e;
    public final java.lang.Object f;
    public final java.lang.Object g;

    /**
     * The first object goes to e, the second to f and the third to g, with the kind last.
     */
    public l0_2(Object first, Object second, Object third, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
        this.g = third;
    }

    @Override
    public final void run() {
        // Kinds 0 and 2 carry the same ControllerInfo and String id in f and g but differ in e:
        // the legacy library stub for kind 0, a MediaLibrarySessionImpl for kind 2.
        switch (d) {
            case 0: {
                androidx.media3.session.MediaLibraryServiceLegacyStub stub = (androidx.media3.session.MediaLibraryServiceLegacyStub) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                java.lang.String id = (java.lang.String) this.g;
                androidx.media3.session.MediaLibraryServiceLegacyStub.c(stub, controllerInfo, id);
                return;
            }
            case 1: {
                // Kind 1 is the only branch whose first slot holds a future. It passes the source
                // ListenableFuture, the F_2 and the MediaItem in their stored order.
                com.google.common.util.concurrent.ListenableFuture source = (com.google.common.util.concurrent.ListenableFuture) this.e;
                com.google.common.util.concurrent.F_2 future = (com.google.common.util.concurrent.F_2) this.f;
                androidx.media3.common.MediaItem mediaItem = (androidx.media3.common.MediaItem) this.g;
                androidx.media3.session.MediaLibraryServiceLegacyStub.o(source, future, mediaItem);
                return;
            }
            case 2: {
                androidx.media3.session.MediaLibrarySessionImpl session = (androidx.media3.session.MediaLibrarySessionImpl) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                java.lang.String id = (java.lang.String) this.g;
                androidx.media3.session.MediaLibrarySessionImpl.P(session, controllerInfo, id);
                return;
            }
            case 3: {
                androidx.media3.session.MediaSessionImpl.MediaPlayPauseKeyHandler keyHandler = (androidx.media3.session.MediaSessionImpl.MediaPlayPauseKeyHandler) this.e;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.f;
                android.view.KeyEvent keyEvent = (android.view.KeyEvent) this.g;
                androidx.media3.session.MediaSessionImpl.MediaPlayPauseKeyHandler.a(keyHandler, controllerInfo, keyEvent);
                return;
            }
            case 4: {
                // Kind 4 passes the service itself ahead of the notification manager and session.
                androidx.media3.session.MediaSessionService service = (androidx.media3.session.MediaSessionService) this.e;
                androidx.media3.session.MediaNotificationManager manager = (androidx.media3.session.MediaNotificationManager) this.f;
                androidx.media3.session.MediaSession session = (androidx.media3.session.MediaSession) this.g;
                androidx.media3.session.MediaSessionService.b(service, manager, session);
                return;
            }
            default: {
                // Any value outside 0 to 4, such as 5 or -1, lands here.
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.e;
                androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask task = (androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.f;
                androidx.media3.session.MediaSession.MediaItemsWithStartPosition items = (androidx.media3.session.MediaSession.MediaItemsWithStartPosition) this.g;
                androidx.media3.session.MediaSessionStub.o(session, task, items);
                return;
            }
        }
    }
}
