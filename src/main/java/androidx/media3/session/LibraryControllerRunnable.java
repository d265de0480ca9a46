/*
 * Captures a library session, a ListenableFuture and a controller. When run, it passes all three
 * to one of two static MediaLibrarySessionImpl helpers chosen by mode.
 */
package androidx.media3.session;

public final class LibraryControllerRunnable implements Runnable {
    public final int mode;
    public final MediaLibrarySessionImpl session;
    public final com.google.common.util.concurrent.ListenableFuture future;
    public final MediaSession.ControllerInfo info;

    public LibraryControllerRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, com.google.common.util.concurrent.ListenableFuture listenableFuture, MediaSession.ControllerInfo controllerInfo, int i) {
        // The mode is the last constructor argument.
        this.mode = i;
        this.session = mediaLibrarySessionImpl;
        this.future = listenableFuture;
        this.info = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls Q. Every other value calls M.
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.Q(this.session, this.future, this.info);
                return;
            default:
                MediaLibrarySessionImpl.M(this.session, this.future, this.info);
                return;
        }
    }
}
