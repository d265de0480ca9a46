/*
 * A Runnable for three deferred calls that share one layout of four untyped references and a
 * boolean. The calls are a notification manager update, a session inner-class call on media items
 * with a start position, and a service stub accepting a controller connection. Run casts each
 * field to the type its branch needs, so arguments must follow that branch's order.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaSessionManager;

public final class SessionControllerRunnable implements Runnable {
    public final int mode;
    public final Object info;
    public final Object obj;
    public final boolean enabled;
    public final Object obj2;
    public final Object obj3;

    public SessionControllerRunnable(MediaSessionImpl$1 owner, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z, MediaSession.ControllerInfo controllerInfo, Player.Commands commands) {
        // This typed constructor fixes mode 1 and stores the items, controller and commands in
        // obj, obj2 and obj3.
        this.mode = 1;
        this.info = owner;
        this.obj = mediaItemsWithStartPosition;
        this.enabled = z;
        this.obj2 = controllerInfo;
        this.obj3 = commands;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects the manager in info, the session in obj, a D2.Y_2 in obj2 and an
                // O in obj3.
                Object obj = this.obj3;
                O o = (O) obj;
                MediaSession mediaSession = (MediaSession) this.obj;
                D2.Y_2 sessionTaskHolder = (D2.Y_2) this.obj2;
                MediaNotificationManager.e((MediaNotificationManager) this.info, mediaSession, sessionTaskHolder, o, this.enabled);
                return;
            case 1:
                MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) this.obj;
                boolean z = this.enabled;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.obj2;
                MediaSessionImpl$1.a((MediaSessionImpl$1) this.info, mediaItemsWithStartPosition, z, controllerInfo, (Player.Commands) this.obj3);
                return;
            default:
                // Mode 2, like any other unlisted value, expects the service stub in info, the
                // IMediaController in obj, the RemoteUserInfo in obj2 and the ConnectionRequest in
                // obj3.
                ConnectionRequest connectionRequest = (ConnectionRequest) this.obj3;
                MediaSessionManager.RemoteUserInfo remoteUserInfo = (MediaSessionManager.RemoteUserInfo) this.obj2;
                MediaSessionService.MediaSessionServiceStub.c((MediaSessionService.MediaSessionServiceStub) this.info, (IMediaController) this.obj, remoteUserInfo, connectionRequest, this.enabled);
                return;
        }
    }

    public SessionControllerRunnable(Object obj, Object obj2, Object obj3, Object obj4, boolean z, int i) {
        // In this general constructor the boolean comes before the mode.
        this.mode = i;
        this.info = obj;
        this.obj = obj2;
        this.obj2 = obj3;
        this.obj3 = obj4;
        this.enabled = z;
    }
}
