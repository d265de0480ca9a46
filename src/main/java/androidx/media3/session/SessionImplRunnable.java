/*
 * Schedules a no-argument action on a session: run passes only the stored session to one of four
 * static helpers picked by mode.
 */
package androidx.media3.session;

public final class SessionImplRunnable implements Runnable {
    public final int mode;
    public final MediaSessionImpl session;

    public SessionImplRunnable(MediaSessionImpl mediaSessionImpl, int i) {
        this.mode = i;
        this.session = mediaSessionImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Modes 0, 1 and 2 call k, o and r. Any other mode calls c.
        switch (this.mode) {
            case 0:
                MediaSessionImpl.k(this.session);
                return;
            case 1:
                MediaSessionImpl.o(this.session);
                return;
            case 2:
                MediaSessionImpl.r(this.session);
                return;
            default:
                MediaSessionImpl.c(this.session);
                return;
        }
    }
}
