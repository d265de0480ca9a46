/*
 * Carries a string, an int code and LibraryParams so they can be replayed either as a controller
 * task on a browser or as a remote controller task toward MediaLibrarySessionImpl.L. Only the
 * controller-task path consults kind; the remote path always calls L.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class e0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    // Selects which browser stub call runs.
    public final int kind;
    public final String sessionId;
    public final int code;
    public final MediaLibraryService.LibraryParams params;

    /**
     * The first int becomes code and the second kind, so e0_2(5, s, 1, p) stores code 5 and kind
     * 1.
     */
    public e0_2(int i, String str, int i2, MediaLibraryService.LibraryParams libraryParams) {
        this.kind = i2;
        this.sessionId = str;
        this.code = i;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        int i = this.kind;
        String str = this.sessionId;
        int i2 = this.code;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        // The controller must be a MediaBrowserImplBase. The cast happens before the switch, so a
        // plain controller fails whatever the kind.
        MediaBrowserImplBase mediaBrowserImplBase = (MediaBrowserImplBase) mediaControllerImplBase;
        switch (i) {
            case 0:
                MediaControllerStub.h(str, i2, libraryParams, mediaBrowserImplBase);
                return;
            default:
                MediaControllerStub.r(str, i2, libraryParams, mediaBrowserImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaLibraryService.LibraryParams libraryParams = this.params;
        MediaLibrarySessionImpl.L(this.sessionId, this.code, libraryParams, controllerCb, i);
    }
}
