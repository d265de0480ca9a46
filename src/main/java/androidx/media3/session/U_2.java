/*
 * Routes a Handler message to one of two static handlers, passing the stored target along with the
 * message; whichever handler runs supplies the boolean that handleMessage returns.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class U_2 implements Handler.Callback {
    // Selects which handler receives the message.
    public final int kind;
    public final Object target;

    public U_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(final Message message) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts target to FlushCommandQueueHandler. Any other kind casts it to
                // ControllerCompatCallback, so a target of the wrong type throws
                // ClassCastException.
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) this.target, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.target, message);
        }
    }
}
