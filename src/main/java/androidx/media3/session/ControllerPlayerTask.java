/*
 * Combines a controller, an int and a mode into an object that can act as a remote session task or
 * a listener event. The modes are split between the two paths: 3, 4, 6, 7 and 9 have invoke cases,
 * while 0, 1, 2, 5 and 8 have run cases. Each path sends unmatched values to its own default
 * helper. The int is passed unchanged to every helper.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerPlayerTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase controller;
    public final int index;
    public final int mode;

    public ControllerPlayerTask(MediaControllerImplBase mediaControllerImplBase, int i, int i2) {
        // The mode is the last constructor argument, though it is stored before the index.
        this.mode = i2;
        this.controller = mediaControllerImplBase;
        this.index = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // A run-only mode such as 0 arrives here at the default branch and reaches f. The listener
        // must be a Player.Listener.
        switch (this.mode) {
            case 3:
                MediaControllerImplBase.Q0(this.controller, this.index, (Player.Listener) obj);
                return;
            case 4:
                MediaControllerImplBase.i1(this.controller, this.index, (Player.Listener) obj);
                return;
            case 6:
                MediaControllerImplBase.o(this.controller, this.index, (Player.Listener) obj);
                return;
            case 7:
                MediaControllerImplBase.x0(this.controller, this.index, (Player.Listener) obj);
                return;
            case 9:
                MediaControllerImplBase.r(this.controller, this.index, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.f(this.controller, this.index, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // In the same way, an invoke-only mode such as 3 reaches Z0 through the default branch
        // here.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.g(this.controller, this.index, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.L0(this.controller, this.index, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.J0(this.controller, this.index, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.U(this.controller, this.index, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.q0(this.controller, this.index, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.Z0(this.controller, this.index, iMediaSession, i);
                return;
        }
    }
}
