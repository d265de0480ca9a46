/*
 * Carries one TrackSelectionParameters value either to a Player.Listener as a ListenerSet event or
 * to a remote controller callback, so that the same object works with both dispatchers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class TrackSelectionTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final TrackSelectionParameters parameters;

    public TrackSelectionTask(TrackSelectionParameters trackSelectionParameters) {
        this.parameters = trackSelectionParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Neither path uses a mode. The listener must be a Player.Listener or the cast throws.
        MediaControllerImplBase.K(this.parameters, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.a(this.parameters, controllerCb, i);
    }
}
