/*
 * Adapts a ControllerInfo into a ListenerSet event. Each invoke receives one listener object,
 * casts it to Player.Listener and hands it, with the stored ControllerInfo, to one of twelve
 * static MediaControllerImplLegacy methods selected by kind. Because the field is final, every
 * listener the event reaches is given the same ControllerInfo.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class W_2 implements ListenerSet.Event {
    // Selects which listener notification runs.
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo info;

    public W_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.info = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.i(this.info, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.w(this.info, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.c(this.info, (Player.Listener) obj);
                return;
            case 3:
                MediaControllerImplLegacy.x(this.info, (Player.Listener) obj);
                return;
            case 4:
                MediaControllerImplLegacy.f(this.info, (Player.Listener) obj);
                return;
            case 5:
                MediaControllerImplLegacy.z(this.info, (Player.Listener) obj);
                return;
            case 6:
                MediaControllerImplLegacy.l(this.info, (Player.Listener) obj);
                return;
            case 7:
                MediaControllerImplLegacy.n(this.info, (Player.Listener) obj);
                return;
            case 8:
                MediaControllerImplLegacy.v(this.info, (Player.Listener) obj);
                return;
            case 9:
                MediaControllerImplLegacy.t(this.info, (Player.Listener) obj);
                return;
            case 10:
                MediaControllerImplLegacy.a(this.info, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.j(this.info, (Player.Listener) obj);
                return;
        }
    }
}
