/*
 * Binds a target and a boolean so they can be used either as a Consumer or as a
 * MediaSessionStub.SessionTask. Each interface method chooses its own static callee by kind and
 * casts target to what that callee needs. Which interface the instance is handed to decides which
 * kind values are meaningful.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class b0_2 implements Consumer, MediaSessionStub.SessionTask {
    // Selects which of the wrapped calls runs.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public b0_2(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts target to ControllerCompatCallback; every other kind treats it as
                // AudioAttributes and the argument as a PlayerWrapper.
                MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.target, this.flag, (MediaController.Listener) obj);
                return;
            default:
                MediaSessionStub.q0((AudioAttributes) this.target, this.flag, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Kind 1 treats target as a MediaItem, and any other kind, including 0, casts it to D2.Y_2
        // and calls K; the callee's result is returned.
        switch (this.kind) {
            case 1:
                return MediaSessionStub.x((MediaItem) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.K((D2.Y_2) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
        }
    }
}
