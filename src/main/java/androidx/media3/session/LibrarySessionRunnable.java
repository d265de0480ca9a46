/*
 * Captures a library session, a ListenableFuture, a controller and an int. On run it passes all
 * four to one of two static MediaLibrarySessionImpl helpers chosen by mode.
 */
package androidx.media3.session;

public final class LibrarySessionRunnable implements Runnable {
    public final int mode;
    public final MediaLibrarySessionImpl session;
    public final com.google.common.util.concurrent.ListenableFuture future;
    public final MediaSession.ControllerInfo info;
    public final int index;

    public LibrarySessionRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, com.google.common.util.concurrent.ListenableFuture listenableFuture, MediaSession.ControllerInfo controllerInfo, int i, int i2) {
        // Of the two trailing int arguments, the first is the index and the last is the mode.
        // Swapping them changes which helper runs.
        this.mode = i2;
        this.session = mediaLibrarySessionImpl;
        this.future = listenableFuture;
        this.info = controllerInfo;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 reaches O and any other value reaches N.
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.O(this.session, this.future, this.info, this.index);
                return;
            default:
                MediaLibrarySessionImpl.N(this.session, this.future, this.info, this.index);
                return;
        }
    }
}
