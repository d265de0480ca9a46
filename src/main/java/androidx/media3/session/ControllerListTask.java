/*
 * Holds a list-carrying controller call until run supplies the IMediaSession and an int. Mode then
 * chooses between two helpers.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class ControllerListTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final List list;

    /**
     * The mode comes first and the controller last, which is the reverse of ControllerItemTask's
     * argument order.
     */
    public ControllerListTask(int i, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.mode = i;
        this.controller = mediaControllerImplBase;
        this.list = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The raw List is passed on unchanged. Mode 0 goes to J and any other mode goes to p.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.J(this.controller, this.list, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.p(this.controller, this.list, iMediaSession, i);
                return;
        }
    }
}
