/*
 * Forwards a SessionError, with the controller callback and int supplied at run time, to one of
 * three static session helpers chosen by mode.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class SessionErrorTask implements MediaSessionImpl.RemoteControllerTask {
    public final int mode;
    public final SessionError error;

    public SessionErrorTask(int i, SessionError error) {
        this.mode = i;
        this.error = error;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Modes 0 and 1 reach g and n. Any other value reaches z.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.g(this.error, controllerCb, i);
                return;
            case 1:
                MediaSessionImpl.n(this.error, controllerCb, i);
                return;
            default:
                MediaSessionImpl.z(this.error, controllerCb, i);
                return;
        }
    }
}
