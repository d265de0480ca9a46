/*
 * Serves as both the per-listener event and the iteration-finished event for a ListenerSet,
 * binding the same MediaControllerImplLegacy to both callbacks.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class Y_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplLegacy legacy;

    public Y_2(MediaControllerImplLegacy mediaControllerImplLegacy) {
        this.legacy = mediaControllerImplLegacy;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplLegacy.p(this.legacy, (Player.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.u(this.legacy, (Player.Listener) obj, flagSet);
    }
}
