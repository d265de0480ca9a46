/*
 * Serves as a Runnable for two separate owners: a notification manager handling a session's
 * notification, and the legacy stub's inner class handling media items with a start position. The
 * constructor used fixes the mode. Run casts the untyped fields back to the types that constructor
 * stored.
 */
package androidx.media3.session;

public final class NotificationItemsRunnable implements Runnable {
    public final int mode;
    public final Object info;
    public final Object obj;
    public final Object obj2;
    public final boolean enabled;

    public NotificationItemsRunnable(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, MediaNotification mediaNotification, boolean z) {
        // Mode 0 stores the manager, session and notification in the order
        // MediaNotificationManager.b takes them.
        this.mode = 0;
        this.info = mediaNotificationManager;
        this.obj = mediaSession;
        this.obj2 = mediaNotification;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaNotificationManager.b((MediaNotificationManager) this.info, (MediaSession) this.obj, (MediaNotification) this.obj2, this.enabled);
                return;
            default:
                // In mode 1, obj2 holds the ControllerInfo rather than a notification, so each
                // branch's casts follow its own constructor's layout.
                MediaSessionLegacyStub$1.a((MediaSessionLegacyStub$1) this.info, (MediaSession.MediaItemsWithStartPosition) this.obj, this.enabled, (MediaSession.ControllerInfo) this.obj2);
                return;
        }
    }

    public NotificationItemsRunnable(MediaSessionLegacyStub$1 owner, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z, MediaSession.ControllerInfo controllerInfo) {
        this.mode = 1;
        this.info = owner;
        this.obj = mediaItemsWithStartPosition;
        this.enabled = z;
        this.obj2 = controllerInfo;
    }
}
