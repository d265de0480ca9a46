/*
 * One Runnable layout for three callers: the notification manager, the legacy stub's second inner
 * class and the session stub. It stores an int plus three untyped references, and run casts them
 * according to the mode.
 */
package androidx.media3.session;

import java.util.List;

public final class NotificationSessionRunnable implements Runnable {
    public final int mode;
    public final Object info;
    public final int obj;
    public final Object obj2;
    public final Object obj3;

    public NotificationSessionRunnable(int i, int i2, Object obj, Object obj2, Object obj3) {
        // In this constructor the first int becomes the stored obj and the second int is the mode.
        // For example, (5, 0, manager, session, notification) sends 5 to
        // MediaNotificationManager.a.
        this.mode = i2;
        this.info = obj;
        this.obj = i;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaNotificationManager.a((MediaNotificationManager) this.info, this.obj, (MediaSession) this.obj2, (MediaNotification) this.obj3);
                return;
            case 1:
                MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) this.info, this.obj, (List) this.obj2, (MediaSession.ControllerInfo) this.obj3);
                return;
            default:
                // Mode 2, like any value above 1, takes the session task from info and passes the
                // int last, matching the four-argument constructor.
                MediaSessionStub.p0((MediaSessionStub.SessionTask) this.info, (MediaSessionImpl) this.obj2, (MediaSession.ControllerInfo) this.obj3, this.obj);
                return;
        }
    }

    public NotificationSessionRunnable(MediaSessionStub.SessionTask sessionTask, MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The session-task constructor pins mode 2.
        this.mode = 2;
        this.info = sessionTask;
        this.obj2 = mediaSessionImpl;
        this.obj3 = controllerInfo;
        this.obj = i;
    }
}
