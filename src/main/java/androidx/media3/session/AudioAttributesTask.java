/*
 * Carries one AudioAttributes value to either of two receivers: a Player.Listener reached as a
 * ListenerSet event, or a remote controller callback reached as a session RemoteControllerTask.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class AudioAttributesTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final AudioAttributes attributes;

    public AudioAttributesTask(AudioAttributes audioAttributes) {
        this.attributes = audioAttributes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // There is no mode here, so both entry points always forward the same attributes. The
        // listener argument must be a Player.Listener or the cast throws ClassCastException.
        MediaControllerImplBase.a1(this.attributes, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.f(this.attributes, controllerCb, i);
    }
}
