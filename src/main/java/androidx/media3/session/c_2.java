/*
 * Holds up to four arguments and a kind, and on run dispatches one of eleven deferred static
 * calls. These are spread over ConnectedControllersManager, MediaLibraryServiceLegacyStub,
 * MediaLibrarySessionImpl, MediaNotificationManager, MediaSessionLegacyStub,
 * MediaSessionServiceLegacyStub and MediaSessionStub. The typed constructor fixes kind 0, while
 * the generic one takes kind last and stores its arguments untyped. Each argument must therefore
 * match the casts in its kind's branch, or run throws ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.F_2;
import com.google.common.util.concurrent.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 implements Runnable {
    // Selects which of the wrapped calls runs.
    public final int kind;
    public final Object owner;
    public final Object first;
    /**
     * Field order does not match use: most branches pass first, second and third in that order.
     * Kind 0 passes third before second, and the default branch passes second before first.
     */
    public final Object third;
    public final Object second;

    /**
     * The record goes to third and the second AtomicBoolean to second, so the kind 0 branch, which
     * reads third and then second, hands a its arguments in this constructor's order.
     */
    public c_2(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.kind = 0;
        this.owner = connectedControllersManager;
        this.first = atomicBoolean;
        this.third = connectedControllerRecord;
        this.second = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectedControllersManager.a((ConnectedControllersManager) this.owner, (AtomicBoolean) this.first, (ConnectedControllersManager.ConnectedControllerRecord) this.third, (AtomicBoolean) this.second);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.b((MediaLibraryServiceLegacyStub) this.owner, (MediaSession.ControllerInfo) this.first, (Bundle) this.second, (String) this.third);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) this.owner, (MediaSession.ControllerInfo) this.first, (MediaBrowserServiceCompat.Result) this.second, (String) this.third);
                return;
            case 3:
                MediaLibrarySessionImpl.R((MediaLibrarySessionImpl) this.owner, (z_2) this.first, (MediaSession.ControllerInfo) this.second, (String) this.third);
                return;
            case 4:
                MediaNotificationManager.g((MediaNotificationManager) this.owner, (MediaController) this.first, (String) this.second, (Bundle) this.third);
                return;
            case 5:
                // Kind 5 passes first, then second as the listener, then third as the session,
                // which is constructor order.
                MediaNotificationManager.MediaControllerListener mediaControllerListener = (MediaNotificationManager.MediaControllerListener) this.second;
                MediaNotificationManager.h((MediaNotificationManager) this.owner, (z_2) this.first, mediaControllerListener, (MediaSession) this.third);
                return;
            case 6:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.owner, (AtomicInteger) this.first, (List) this.second, (ArrayList) this.third);
                return;
            case 7:
                MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) this.owner, (AtomicReference) this.first, (MediaSession.ControllerInfo) this.second, (ConditionVariable) this.third);
                return;
            case 8:
                MediaSessionStub.w0((MediaSessionImpl) this.owner, (F_2) this.first, (Consumer) this.second, (z_2) this.third);
                return;
            case 9:
                MediaSessionStub.Y((MediaSessionStub) this.owner, (MediaSession.ControllerInfo) this.first, (MediaSessionImpl) this.second, (IMediaController) this.third);
                return;
            // Reached by any kind above 9 or below 0. The generic constructor's second argument is
            // the MediaItemPlayerTask and its third the ControllerInfo, and v0 receives those two
            // in reverse.
            default:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.owner;
                MediaSessionStub.v0(mediaSessionImpl, (MediaSession.ControllerInfo) this.second, (MediaSessionStub.MediaItemPlayerTask) this.first, (List) this.third);
                return;
        }
    }

    /**
     * Arguments land in first, second and third in order, so for kinds 1 to 9 the callee sees them
     * as given: kind 4 forwards (controller, string, bundle) to MediaNotificationManager.g.
     */
    public c_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }
}
