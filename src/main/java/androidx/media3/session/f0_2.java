/*
 * Forwards one Player.Commands value to MediaControllerStub.g when run as a controller task, or to
 * MediaSessionImpl.p when run as a remote controller task. There is no kind, so the interface the
 * instance is used through decides the callee.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class f0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Player.Commands commands;

    public f0_2(Player.Commands commands) {
        this.commands = commands;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.g(this.commands, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.p(this.commands, controllerCb, i);
    }
}
