/*
 * Defers one of two static MediaControllerImplLegacy calls as a Runnable, passing the stored
 * controller as the only argument.
 */
package androidx.media3.session;

public final class Z_2 implements Runnable {
    // Selects which controller call runs.
    public final int kind;
    public final MediaControllerImplLegacy legacy;

    public Z_2(MediaControllerImplLegacy mediaControllerImplLegacy, int i) {
        this.kind = i;
        this.legacy = mediaControllerImplLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MediaControllerImplLegacy mediaControllerImplLegacy = this.legacy;
        // Kind 0 calls h, and every other value, negatives included, calls b, so an added kind
        // without its own case runs b.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.h(mediaControllerImplLegacy);
                return;
            default:
                MediaControllerImplLegacy.b(mediaControllerImplLegacy);
                return;
        }
    }
}
