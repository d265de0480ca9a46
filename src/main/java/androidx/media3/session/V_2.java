/*
 * Wraps one of four SurfaceCallback static methods as a RemoteSessionTask that runs later with a
 * session interface and an int. Kind picks the method, and the stored callback is always passed
 * first.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class V_2 implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which SurfaceCallback call runs.
    public final int kind;
    public final MediaControllerImplBase.SurfaceCallback callback;

    public V_2(MediaControllerImplBase.SurfaceCallback surfaceCallback, int i) {
        this.kind = i;
        this.callback = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.b(this.callback, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.SurfaceCallback.c(this.callback, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.SurfaceCallback.a(this.callback, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.d(this.callback, iMediaSession, i);
                return;
        }
    }
}
