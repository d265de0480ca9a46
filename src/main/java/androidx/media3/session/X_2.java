/*
 * Adapts a MediaControllerImplLegacy and its ControllerInfo into a Consumer of
 * MediaController.Listener objects. Accept casts the argument and passes all three to one of four
 * static methods chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class X_2 implements Consumer {
    // Selects which controller listener call runs.
    public final int kind;
    public final MediaControllerImplLegacy legacy;
    public final MediaControllerImplLegacy.ControllerInfo info;

    /**
     * The kind comes last in the constructor. Kinds 0, 1 and 2 call s, o and m, and any other
     * value calls g; a non-listener argument fails the cast in accept.
     */
    public X_2(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.legacy = mediaControllerImplLegacy;
        this.info = controllerInfo;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.s(this.legacy, this.info, (MediaController.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.o(this.legacy, this.info, (MediaController.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.m(this.legacy, this.info, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.g(this.legacy, this.info, (MediaController.Listener) obj);
                return;
        }
    }
}
