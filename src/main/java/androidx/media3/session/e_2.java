/*
 * Pairs an int value with a kind so one class can serve as a Consumer, a ListenerSet event, a
 * notification id provider, an apply function and a remote controller task. Each role forwards
 * value to a static helper. Only accept, apply and the remote task switch on kind;
 * getNotificationId and invoke use value alone. The constructor takes value first and kind second.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e_2 implements C2.d_2, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    // Selects which of the wrapped calls runs.
    public final int kind;
    public final int value;

    public e_2(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Kinds 8, 9 and 10 call l, w and Q, and any other kind calls u; the argument must be a
        // PlayerWrapper.
        switch (this.kind) {
            case 8:
                MediaSessionStub.l(this.value, (PlayerWrapper) obj);
                return;
            case 9:
                MediaSessionStub.w(this.value, (PlayerWrapper) obj);
                return;
            case 10:
                MediaSessionStub.Q(this.value, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.u(this.value, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        // The id comes from DefaultMediaNotificationProvider.Builder.a with the stored value and
        // the session, whatever the kind.
        int i = this.value;
        return DefaultMediaNotificationProvider.Builder.a(i, mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.C(this.value, (Player.Listener) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0, 1 and 2 build results through ConnectionState, 4 through MediaControllerStub.s,
        // and 3 or any other value through MediaControllerStub.q; the argument must be a Bundle.
        switch (this.kind) {
            case 0:
                return ConnectionState.a(this.value, (Bundle) obj);
            case 1:
                return ConnectionState.b(this.value, (Bundle) obj);
            case 2:
                return ConnectionState.c(this.value, (Bundle) obj);
            case 4:
                return MediaControllerStub.s(this.value, (Bundle) obj);
            default:
                return MediaControllerStub.q(this.value, (Bundle) obj);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 6 calls s, and every other kind calls c, both with the stored value.
        switch (this.kind) {
            case 6:
                MediaSessionImpl.PlayerListener.s(this.value, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.c(this.value, controllerCb, i);
                return;
        }
    }
}
