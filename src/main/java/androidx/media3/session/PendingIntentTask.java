/*
 * Forwards a PendingIntent to a remote controller callback, together with the int supplied at run
 * time, through one of two static session helpers chosen by mode.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class PendingIntentTask implements MediaSessionImpl.RemoteControllerTask {
    public final int mode;
    public final PendingIntent intent;

    public PendingIntentTask(int i, PendingIntent pendingIntent) {
        this.mode = i;
        this.intent = pendingIntent;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Mode 0 reaches D. All other values reach x.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.D(this.intent, controllerCb, i);
                return;
            default:
                MediaSessionImpl.x(this.intent, controllerCb, i);
                return;
        }
    }
}
