/*
 * Wraps a Bundle with a kind and forwards the Bundle from either task interface. The controller
 * overload ignores d and always calls MediaControllerStub.l. The session overload picks e for kind
 * 1, u for kind 2, and B for every other value, including 0.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class i0_2 implements androidx.media3.session.MediaControllerStub.ControllerTask, androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
    // Selects which static callback the task forwards to.
    public final int d;
    public final android.os.Bundle e;

    /**
     * Unlike the sibling classes, the kind comes first in this parameter list.
     */
    public i0_2(int kind, Bundle bundle) {
        this.d = kind;
        this.e = bundle;
    }

    @Override
    public void run(MediaControllerImplBase controller) {
        androidx.media3.session.MediaControllerStub.l(e, controller);
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int seq) throws RemoteException {
        // The sequence number is appended unchanged after the Bundle and callback, and a
        // RemoteException from any target propagates out.
        int kind = this.d;
        switch (kind) {
            case 1: {
                android.os.Bundle bundle = e;
                androidx.media3.session.MediaSessionImpl.e(bundle, callback, seq);
                return;
            }
            case 2: {
                android.os.Bundle bundle = e;
                androidx.media3.session.MediaSessionImpl.u(bundle, callback, seq);
                return;
            }
            default: {
                android.os.Bundle bundle = e;
                androidx.media3.session.MediaSessionImpl.B(bundle, callback, seq);
                return;
            }
        }
    }
}
