/*
 * Consumer that combines the browser, id, count and library params stored at construction with the
 * accepted listener, and forwards all five to one of two static calls. Kind 0 selects o1 and every
 * other kind selects p1, with identical arguments in the same order.
 */
package androidx.media3.session;

public final class g_2 implements androidx.media3.common.util.Consumer {
    // Selects which static callback accept() forwards to.
    public final int d;
    public final androidx.media3.session.MediaBrowserImplBase e;
    public final java.lang.String f;
    public final int g;
    public final androidx.media3.session.MediaLibraryService.LibraryParams h;

    public g_2(MediaBrowserImplBase mediaBrowserImplBase, String str, int i, int kind, MediaLibraryService.LibraryParams libraryParams) {
        this.d = kind;
        this.e = mediaBrowserImplBase;
        this.f = str;
        this.g = i;
        this.h = libraryParams;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.d;
        // The cast happens before the switch, so an argument that is not a MediaBrowser.Listener
        // fails for every kind.
        MediaBrowser.Listener listener = (MediaBrowser.Listener) o;
        switch (kind) {
            case 0: {
                String id = this.f;
                int count = this.g;
                MediaBrowserImplBase.o1(e, id, count, h, listener);
                return;
            }
            default: {
                String id = this.f;
                int count = this.g;
                MediaBrowserImplBase.p1(e, id, count, h, listener);
                return;
            }
        }
    }
}
