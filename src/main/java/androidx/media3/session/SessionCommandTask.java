/*
 * Pairs a SessionCommand with a Bundle so the pair can be sent to a remote controller callback or
 * run as a session stub task that returns a result.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class SessionCommandTask implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int mode;
    public final SessionCommand command;
    public final Bundle extras;

    public SessionCommandTask(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.mode = i;
        this.command = sessionCommand;
        this.extras = bundle;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // This path ignores mode and always returns what o0 yields for the command, extras,
        // session, controller and int.
        return MediaSessionStub.o0(this.command, this.extras, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Mode 0 reaches b and every other value reaches q. Both receive the same command and
        // extras.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.b(this.command, this.extras, controllerCb, i);
                return;
            default:
                MediaSessionImpl.q(this.command, this.extras, controllerCb, i);
                return;
        }
    }
}
