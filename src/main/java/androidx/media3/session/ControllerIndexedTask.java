/*
 * Holds a controller call that takes two ints until run supplies the IMediaSession and a further
 * int. Mode then picks one of three static helpers.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class ControllerIndexedTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final int index;
    public final int other;

    public ControllerIndexedTask(MediaControllerImplBase mediaControllerImplBase, int i, int i2, int i3) {
        // The argument order differs from the field order: the last argument is the mode, and the
        // first two become index and other.
        this.mode = i3;
        this.controller = mediaControllerImplBase;
        this.index = i;
        this.other = i2;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Mode 0 reaches y and mode 1 reaches v0. Any other value goes to h0.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.y(this.controller, this.index, this.other, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.v0(this.controller, this.index, this.other, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.h0(this.controller, this.index, this.other, iMediaSession, i);
                return;
        }
    }
}
