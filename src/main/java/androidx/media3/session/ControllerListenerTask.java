/*
 * Wraps a controller and a mode so that one object can serve as a remote session task, a listener
 * event, an iteration-finished event or a MediaController.Listener consumer. Each entry point has
 * its own switch over the same mode. Only run separates many values; accept and invoke each single
 * out one value and send every other to a default helper. A mode picked for one entry point
 * therefore reaches another point's default branch, unless it equals that point's special value.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class ControllerListenerTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer {
    /**
     * Mode values are shared across all entry points. Values 0 to 11 and 13 to 17 name run
     * targets, 19 is the invoke special case and 20 is the accept special case.
     */
    public final int mode;
    public final MediaControllerImplBase controller;

    public ControllerListenerTask(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.mode = i;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Only mode 20 calls u0. Every other mode, including all the run modes, calls s. The
        // argument must be a MediaController.Listener.
        switch (this.mode) {
            case 20:
                MediaControllerImplBase.u0(this.controller, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplBase.s(this.controller, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Mode 19 goes to H0 and all others go to A0, with the listener cast to Player.Listener.
        switch (this.mode) {
            case 19:
                MediaControllerImplBase.H0(this.controller, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.A0(this.controller, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // There is no case 12, so 12, negative values and anything from 18 up all reach n through
        // the default branch.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.x(this.controller, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.c(this.controller, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.r0(this.controller, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.D0(this.controller, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.W(this.controller, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.I0(this.controller, iMediaSession, i);
                return;
            case 6:
                MediaControllerImplBase.O0(this.controller, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.z(this.controller, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.d1(this.controller, iMediaSession, i);
                return;
            case 9:
                MediaControllerImplBase.j1(this.controller, iMediaSession, i);
                return;
            case 10:
                MediaControllerImplBase.t0(this.controller, iMediaSession, i);
                return;
            case 11:
                MediaControllerImplBase.g1(this.controller, iMediaSession, i);
                return;
            case 13:
                MediaControllerImplBase.l(this.controller, iMediaSession, i);
                return;
            case 14:
                MediaControllerImplBase.l1(this.controller, iMediaSession, i);
                return;
            case 15:
                MediaControllerImplBase.w0(this.controller, iMediaSession, i);
                return;
            case 16:
                MediaControllerImplBase.u(this.controller, iMediaSession, i);
                return;
            case 17:
                MediaControllerImplBase.U0(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.n(this.controller, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // This variant ignores mode entirely and always forwards the listener and its FlagSet to
        // y0.
        MediaControllerImplBase.y0(this.controller, (Player.Listener) obj, flagSet);
    }
}
