/*
 * Runs one of two session helpers later, passing the session, a controller and a follow-up
 * Runnable. Mode is not a parameter; it is fixed by which constructor is called.
 */
package androidx.media3.session;

public final class ControllerInfoRunnable implements Runnable {
    public final int mode;
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    public final Runnable callback;

    public ControllerInfoRunnable(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Runnable runnable) {
        // Putting the controllerInfo before the runnable selects mode 1, which run sends to A.
        this.mode = 1;
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaSessionImpl.H(this.session, this.controllerInfo, this.callback);
                return;
            default:
                MediaSessionImpl.A(this.session, this.controllerInfo, this.callback);
                return;
        }
    }

    public ControllerInfoRunnable(MediaSessionImpl mediaSessionImpl, Runnable runnable, MediaSession.ControllerInfo controllerInfo) {
        // Putting the runnable before the controllerInfo selects mode 0, which run sends to H.
        this.mode = 0;
        this.session = mediaSessionImpl;
        this.callback = runnable;
        this.controllerInfo = controllerInfo;
    }
}
