/*
 * Carries two ints to either a PlayerWrapper consumer or a Player.Listener event. Mode matters
 * only for accept; invoke always forwards the pair to t.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEventDispatch implements ListenerSet.Event, Consumer {
    public final int mode;
    public final int primary;
    public final int secondary;

    public PlayerEventDispatch(int i, int i2, int i3) {
        // The mode is last in the constructor, after primary and secondary.
        this.mode = i3;
        this.primary = i;
        this.secondary = i2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Mode 1 goes to U and everything else to d0. The argument must be a PlayerWrapper.
        switch (this.mode) {
            case 1:
                MediaSessionStub.U(this.primary, this.secondary, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.d0(this.primary, this.secondary, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.t(this.primary, this.secondary, (Player.Listener) obj);
    }
}
