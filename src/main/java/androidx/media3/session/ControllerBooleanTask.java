/*
 * Holds a controller, a boolean and a mode so that one object can be queued either as a remote
 * call on the session binder or as a listener event. Both entry points read the same mode number,
 * but each switch maps it differently. A mode is therefore meaningful only for the path it was
 * built for.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerBooleanTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final boolean enabled;

    public ControllerBooleanTask(MediaControllerImplBase mediaControllerImplBase, boolean z, int i) {
        // The mode is the last constructor argument, even though it is stored first.
        this.mode = i;
        this.controller = mediaControllerImplBase;
        this.enabled = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only mode 1 goes to k0. Modes 0, 2 and any other value reach e, with the listener cast
        // to Player.Listener.
        switch (this.mode) {
            case 1:
                MediaControllerImplBase.k0(this.controller, this.enabled, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.e(this.controller, this.enabled, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Mode 0 calls i and mode 2 calls o0. Mode 1 and any other value fall through to c0.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.i(this.controller, this.enabled, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.o0(this.controller, this.enabled, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.c0(this.controller, this.enabled, iMediaSession, i);
                return;
        }
    }
}
