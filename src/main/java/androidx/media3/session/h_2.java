/*
 * Captures three objects and a kind, and implements Consumer, RemoteSessionTask, AsyncFunction,
 * the legacy SessionTask and ListenerSet.Event at once. Each method casts the stored objects to
 * the types its branch expects, appends the value or arguments it was called with, and forwards
 * everything to one static method. accept, apply and the IMediaSession run switch on d, while
 * invoke and the ControllerInfo run ignore it. Because d is shared, a kind chosen for one method
 * falls into the default branch of any other switching method, whose casts assume different types.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class h_2 implements androidx.media3.common.util.Consumer, androidx.media3.session.MediaControllerImplBase.RemoteSessionTask, com.google.common.util.concurrent.AsyncFunction, androidx.media3.session.MediaSessionLegacyStub.SessionTask, androidx.media3.common.util.ListenerSet.Event {
    // Selects which static callback the task forwards to.
    public final int d;
    /**
     * The fields are declared with f before e, but the constructor fills f from its first argument
     * and e from its second. Every method reads f as the owning callback, session, controller or
     * stub, and reads e as the id or command.
     */
    public final java.lang.Object f;
    public final java.lang.Object e;
    public final java.lang.Object g;

    /**
     * Arguments land in f, e and g in that order, with the kind last. Nothing is checked until a
     * method casts them.
     */
    public h_2(Object first, Object second, Object third, int kind) {
        this.d = kind;
        this.f = first;
        this.e = second;
        this.g = third;
    }

    @Override
    public void accept(Object o) {
        int kind = this.d;
        // Cases 0 and 1 take a MediaBrowser.Listener while the default takes a
        // MediaController.Listener, so the type of the accepted value also depends on the kind.
        switch (kind) {
            case 0: {
                androidx.media3.session.MediaBrowser.Listener listener = (androidx.media3.session.MediaBrowser.Listener) o;
                androidx.media3.session.MediaBrowserImplLegacy$2 callback = (androidx.media3.session.MediaBrowserImplLegacy$2) this.f;
                java.lang.String id = (java.lang.String) this.e;
                java.util.List items = (java.util.List) this.g;
                androidx.media3.session.MediaBrowserImplLegacy$2.b(callback, id, items, listener);
                return;
            }
            case 1: {
                androidx.media3.session.MediaBrowser.Listener listener = (androidx.media3.session.MediaBrowser.Listener) o;
                androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback callback = (androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback) this.f;
                java.lang.String id = (java.lang.String) this.e;
                android.os.Bundle extras = (android.os.Bundle) this.g;
                androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback.b(callback, id, extras, listener);
                return;
            }
            default: {
                androidx.media3.session.MediaController.Listener listener = (androidx.media3.session.MediaController.Listener) o;
                androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback callback = (androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback) this.f;
                java.lang.String command = (java.lang.String) this.e;
                android.os.Bundle extras = (android.os.Bundle) this.g;
                androidx.media3.session.MediaControllerImplLegacy.ControllerCompatCallback.c(callback, command, extras, listener);
                return;
            }
        }
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object o) {
        int kind = this.d;
        java.lang.Object input = o;
        // As a Guava AsyncFunction, o is the result of the preceding future, and the returned
        // future continues the chain. Kind 7 expects o to be a MediaItemsWithStartPosition, and
        // any other kind expects a List of items.
        switch (kind) {
            case 7: {
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.f;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.e;
                androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask task = (androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.g;
                androidx.media3.session.MediaSession.MediaItemsWithStartPosition position = (androidx.media3.session.MediaSession.MediaItemsWithStartPosition) input;
                return androidx.media3.session.MediaSessionStub.i(session, controllerInfo, task, position);
            }
            default: {
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) this.f;
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.e;
                androidx.media3.session.MediaSessionStub.MediaItemPlayerTask task = (androidx.media3.session.MediaSessionStub.MediaItemPlayerTask) this.g;
                java.util.List items = (java.util.List) input;
                return androidx.media3.session.MediaSessionStub.A(session, controllerInfo, task, items);
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Ignores d: any instance used as a ListenerSet.Event is read as two legacy ControllerInfo
        // objects and an Integer, with f passed before e.
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) o;
        androidx.media3.session.MediaControllerImplLegacy.ControllerInfo firstInfo = (androidx.media3.session.MediaControllerImplLegacy.ControllerInfo) this.f;
        androidx.media3.session.MediaControllerImplLegacy.ControllerInfo secondInfo = (androidx.media3.session.MediaControllerImplLegacy.ControllerInfo) this.e;
        java.lang.Integer value = (java.lang.Integer) this.g;
        androidx.media3.session.MediaControllerImplLegacy.e(firstInfo, secondInfo, value, listener);
    }

    @Override
    public void run(IMediaSession session, int seq) throws RemoteException {
        // Kind 2 carries a media id and a Rating, and any other kind carries a SessionCommand with
        // its args Bundle. Both branches append the remote session and the sequence number last.
        switch (d) {
            case 2: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.f;
                java.lang.String mediaId = (java.lang.String) this.e;
                androidx.media3.common.Rating rating = (androidx.media3.common.Rating) this.g;
                androidx.media3.session.MediaControllerImplBase.z0(controller, mediaId, rating, session, seq);
                return;
            }
            default: {
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.f;
                androidx.media3.session.SessionCommand command = (androidx.media3.session.SessionCommand) this.e;
                android.os.Bundle args = (android.os.Bundle) this.g;
                androidx.media3.session.MediaControllerImplBase.d0(controller, command, args, session, seq);
                return;
            }
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores d, like invoke. The ControllerInfo supplied at call time is appended after the
        // stub, command and args.
        androidx.media3.session.MediaSessionLegacyStub stub = (androidx.media3.session.MediaSessionLegacyStub) this.f;
        androidx.media3.session.SessionCommand command = (androidx.media3.session.SessionCommand) this.e;
        android.os.Bundle args = (android.os.Bundle) this.g;
        androidx.media3.session.MediaSessionLegacyStub.h(stub, command, args, controllerInfo);
    }
}
