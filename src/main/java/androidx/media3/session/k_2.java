/*
 * Runnable that pairs a MediaControllerHolder with a MediaController and passes both to
 * MediaController.Builder.a when the kind is 0, or to MediaControllerHolder.j for any other kind.
 * Both fields are declared with their real types, so a wrong pairing is rejected by the compiler.
 */
package androidx.media3.session;

public final class k_2 implements java.lang.Runnable {
    // Selects which static callback run() forwards to.
    public final int d;
    public final androidx.media3.session.MediaControllerHolder e;
    public final androidx.media3.session.MediaController f;

    public k_2(MediaControllerHolder mediaControllerHolder, MediaController mediaController, int kind) {
        this.d = kind;
        this.e = mediaControllerHolder;
        this.f = mediaController;
    }

    @Override
    public final void run() {
        switch (d) {
            case 0: {
                androidx.media3.session.MediaControllerHolder holder = e;
                androidx.media3.session.MediaController controller = f;
                androidx.media3.session.MediaController.Builder.a(holder, controller);
                return;
            }
            default: {
                androidx.media3.session.MediaControllerHolder holder = e;
                androidx.media3.session.MediaController controller = f;
                androidx.media3.session.MediaControllerHolder.j(holder, controller);
                return;
            }
        }
    }
}
