/*
 * Carries one target object and a kind so a single class can act as five callback interfaces used
 * by controller and session stubs. Each interface method has its own switch over kind and casts
 * target to the type its callee expects. The explicit cases are 0 in the controller task, 2 to 4
 * in the remote controller task, 7 in accept and 6 and 8 in the session task. Each switch sends
 * every other kind to its default branch.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;

public final class c0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer, MediaSessionStub.ControllerPlayerTask {
    // Selects which of the wrapped calls runs.
    public final int kind;
    public final Object target;

    public c0_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        switch (this.kind) {
            case 0:
                MediaControllerStub.e((ConnectionState) this.target, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.n((SessionPositionInfo) this.target, mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.kind) {
            case 2:
                MediaSessionImpl.h((MediaSessionImpl) this.target, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.PlayerListener.t((DeviceInfo) this.target, controllerCb, i);
                return;
            case 4:
                MediaSessionImpl.PlayerListener.e((Tracks) this.target, controllerCb, i);
                return;
            // Any kind other than 2, 3 and 4 lands here and casts target to VideoSize.
            default:
                MediaSessionImpl.PlayerListener.b((VideoSize) this.target, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.c0((Consumer) this.target, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 7:
                MediaSessionStub.c((Surface) this.target, (PlayerWrapper) obj);
                return;
            // Every kind except 7 reaches MediaController.a, treating target as the controller and
            // the argument as its listener.
            default:
                MediaController.a((MediaController) this.target, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.kind) {
            case 6:
                return MediaSessionStub.k0((Rating) this.target, mediaSessionImpl, controllerInfo, i);
            // Kind 8 requires the session to be a MediaLibrarySessionImpl, so any other session
            // fails the cast.
            case 8:
                return MediaSessionStub.n((MediaLibraryService.LibraryParams) this.target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            // The default branch hands target to r0 as a ControllerPlayerTask, and that target can
            // itself be an instance of this class, since it implements ControllerPlayerTask.
            default:
                return MediaSessionStub.r0((MediaSessionStub.ControllerPlayerTask) this.target, mediaSessionImpl, controllerInfo, i);
        }
    }
}
