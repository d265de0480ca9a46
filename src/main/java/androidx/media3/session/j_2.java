/*
 * Holds four objects and implements Consumer, the legacy SessionTask and Guava's AsyncFunction,
 * forwarding the stored objects plus the call's own argument to one static method per interface.
 * There is no kind field. The interface being called decides how the four slots are read, and the
 * two constructors fill the slots in different orders to suit that.
 */
package androidx.media3.session;

public final class j_2 implements androidx.media3.common.util.Consumer, androidx.media3.session.MediaSessionLegacyStub.SessionTask, com.google.common.util.concurrent.AsyncFunction {
    public final java.lang.Object d;
    /**
     * The fields are declared out of order, but the generic constructor fills d, e, f and g from
     * its first to its fourth argument regardless of this listing.
     */
    public final java.lang.Object f;
    public final java.lang.Object e;
    public final java.lang.Object g;

    /**
     * Fits accept and run: d holds the callback or stub, e the id or command, f the items or args,
     * and g the params or receiver.
     */
    public j_2(Object first, Object second, Object third, Object fourth) {
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
    }

    /**
     * Fits apply: it stores the ControllerInfo in d and the library session in f, the reverse of
     * its parameter order, with the id in e and the params in g.
     */
    public j_2(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.d = controllerInfo;
        this.f = mediaLibrarySession;
        this.e = str;
        this.g = libraryParams;
    }

    @Override
    public void accept(Object o) {
        androidx.media3.session.MediaBrowser.Listener listener = (androidx.media3.session.MediaBrowser.Listener) o;
        androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback callback = (androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback) this.d;
        java.lang.String id = (java.lang.String) this.e;
        java.util.List items = (java.util.List) this.f;
        androidx.media3.session.MediaLibraryService.LibraryParams params = (androidx.media3.session.MediaLibraryService.LibraryParams) this.g;
        androidx.media3.session.MediaBrowserImplLegacy.SubscribeCallback.a(callback, id, items, params, listener);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object o) {
        // As an AsyncFunction input, o is the LibraryResult produced by the preceding future. It
        // is passed last, after the four stored values.
        androidx.media3.session.LibraryResult result = (androidx.media3.session.LibraryResult) o;
        androidx.media3.session.MediaSession.ControllerInfo controllerInfo = (androidx.media3.session.MediaSession.ControllerInfo) this.d;
        androidx.media3.session.MediaLibraryService.MediaLibrarySession session = (androidx.media3.session.MediaLibraryService.MediaLibrarySession) this.f;
        java.lang.String id = (java.lang.String) this.e;
        androidx.media3.session.MediaLibraryService.LibraryParams params = (androidx.media3.session.MediaLibraryService.LibraryParams) this.g;
        return androidx.media3.session.MediaLibraryService.MediaLibrarySession.Callback.b(controllerInfo, session, id, params, result);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        androidx.media3.session.MediaSessionLegacyStub stub = (androidx.media3.session.MediaSessionLegacyStub) this.d;
        androidx.media3.session.SessionCommand command = (androidx.media3.session.SessionCommand) this.e;
        android.os.Bundle args = (android.os.Bundle) this.f;
        android.os.ResultReceiver receiver = (android.os.ResultReceiver) this.g;
        androidx.media3.session.MediaSessionLegacyStub.k(stub, command, args, receiver, controllerInfo);
    }
}
