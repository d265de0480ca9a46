/*
 * Holds a SessionCommands and a Player.Commands and forwards them, in that order, from either run
 * overload. Neither method branches, so the same pair serves the controller side and the
 * per-callback session side.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class h0_2 implements androidx.media3.session.MediaControllerStub.ControllerTask, androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
    public final androidx.media3.session.SessionCommands d;
    public final androidx.media3.common.Player.Commands e;

    public h0_2(SessionCommands sessionCommands, Player.Commands commands) {
        this.d = sessionCommands;
        this.e = commands;
    }

    @Override
    public void run(MediaControllerImplBase controller) {
        androidx.media3.session.MediaControllerStub.o(d, e, controller);
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int seq) throws RemoteException {
        androidx.media3.session.MediaSessionImpl.I(d, e, callback, seq);
    }
}
