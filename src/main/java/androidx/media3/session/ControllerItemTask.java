/*
 * Packages a controller, an index and a MediaItem as a remote session task. Its run hands them,
 * along with the IMediaSession and int it receives, to one of two helpers picked by mode.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class ControllerItemTask implements MediaControllerImplBase.RemoteSessionTask {
    public final int mode;
    public final MediaControllerImplBase controller;
    public final int index;
    public final MediaItem item;

    public ControllerItemTask(MediaControllerImplBase mediaControllerImplBase, int i, MediaItem mediaItem, int i2) {
        // The mode is the last constructor argument, and the index comes before the item.
        this.mode = i2;
        this.controller = mediaControllerImplBase;
        this.index = i;
        this.item = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Only mode 0 reaches a. Every other value reaches n1.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.a(this.controller, this.index, this.item, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.n1(this.controller, this.index, this.item, iMediaSession, i);
                return;
        }
    }
}
