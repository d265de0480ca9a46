/*
 * Holds a D2.Y_2 value and a mode so that one object can serve as a session stub task that returns
 * a result or as a remote controller task. The two run methods read different mode ranges: 4 and 5
 * for the returning variant, and 0 to 2 for the controller variant. Each side has its own default
 * branch.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class SessionCallbackTask2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int mode;
    public final D2.Y_2 holder;

    public SessionCallbackTask2(int i, D2.Y_2 sessionTaskHolder) {
        this.mode = i;
        this.holder = sessionTaskHolder;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.mode) {
            case 4:
                // Mode 4 returns from M and mode 5 from v. Any other mode, including 0 to 3,
                // returns from E.
                return MediaSessionStub.M(this.holder, mediaSessionImpl, controllerInfo, i);
            case 5:
                return MediaSessionStub.v(this.holder, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.E(this.holder, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Modes 0, 1 and 2 reach t, d and a. Mode 3 and any other value reach F.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.t(this.holder, controllerCb, i);
                return;
            case 1:
                MediaSessionImpl.d(this.holder, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.a(this.holder, controllerCb, i);
                return;
            default:
                MediaSessionImpl.F(this.holder, controllerCb, i);
                return;
        }
    }
}
