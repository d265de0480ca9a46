/*
 * Bundles a mode, an owner, a payload and a boolean so that one object can act as a controller's
 * remote session task or as a legacy stub session task. The owner and payload are stored untyped.
 * Each run method casts them back to the types its branch expects, so the constructor arguments
 * must match the mode that will be read.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import java.util.List;

public final class ControllerBooleanSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final int mode;
    public final Object info;
    public final Object obj;
    public final boolean enabled;

    public ControllerBooleanSessionTask(int i, Object obj, Object obj2, boolean z) {
        this.mode = i;
        this.info = obj;
        this.obj = obj2;
        this.enabled = z;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Mode 0 selects the MediaItem helper and mode 1 the AudioAttributes helper. Every other
        // value, not only 2, falls to the List helper.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.P0((MediaControllerImplBase) this.info, (MediaItem) this.obj, this.enabled, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.O((MediaControllerImplBase) this.info, (AudioAttributes) this.obj, this.enabled, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.j0((MediaControllerImplBase) this.info, (List) this.obj, this.enabled, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // This path ignores mode. The owner must be a MediaSessionLegacyStub and the payload a
        // MediaItem, or the casts throw.
        MediaSessionLegacyStub.x((MediaSessionLegacyStub) this.info, (MediaItem) this.obj, this.enabled, controllerInfo);
    }
}
