/*
 * Holds a controller call that carries a Surface until run receives the IMediaSession and an int.
 * It then hands all of them to one of two helpers chosen by mode.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

public final class ControllerSurfaceTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final Surface surface;

    public ControllerSurfaceTask(MediaControllerImplBase mediaControllerImplBase, Surface surface, int i) {
        this.mode = i;
        this.controller = mediaControllerImplBase;
        // The Surface reference is kept as given, null included, and passed along unchanged.
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Mode 0 reaches B0. Any other value reaches d.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.B0(this.controller, this.surface, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.d(this.controller, this.surface, iMediaSession, i);
                return;
        }
    }
}
