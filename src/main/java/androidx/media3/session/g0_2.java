/*
 * Carries one int and one object for either a controller-side task or a session-side task, and d
 * chooses the static method that each run overload forwards to. Both overloads read the same d but
 * test different labels: the controller overload checks 0 and defaults otherwise, while the
 * callback overload checks 2 and 3 and defaults otherwise.
 */
package androidx.media3.session;

public final class g0_2 implements androidx.media3.session.MediaControllerStub.ControllerTask, androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
    // Selects which static callback the task forwards to.
    public final int d;
    public final int e;
    public final java.lang.Object f;

    /**
     * Sets the same three fields as the other constructor, and the trailing int is always the
     * kind. The two constructors differ only in whether the value comes before or after the
     * payload.
     */
    public g0_2(int value, Object payload, int kind) {
        this.d = kind;
        this.e = value;
        this.f = payload;
    }

    /**
     * Mirror of the constructor above, with the payload placed first.
     */
    public g0_2(Object payload, int value, int kind) {
        this.d = kind;
        this.f = payload;
        this.e = value;
    }

    @Override
    public void run(MediaControllerImplBase controller) {
        switch (d) {
            case 0: {
                androidx.media3.session.SessionError error = (androidx.media3.session.SessionError) this.f;
                // The int is passed first here and in case 2, but after the payload in case 3 and
                // in the callback default.
                androidx.media3.session.MediaControllerStub.p(e, error, controller);
                return;
            }
            default: {
                android.app.PendingIntent intent = (android.app.PendingIntent) this.f;
                androidx.media3.session.MediaControllerStub.k(e, intent, controller);
                return;
            }
        }
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int seq) {
        switch (d) {
            case 2: {
                androidx.media3.session.PlayerWrapper player = (androidx.media3.session.PlayerWrapper) this.f;
                androidx.media3.session.MediaSessionImpl.PlayerListener.o(e, player, callback, seq);
                return;
            }
            case 3: {
                androidx.media3.common.Timeline timeline = (androidx.media3.common.Timeline) this.f;
                // Here the Timeline precedes the int, the reverse of case 2's argument order.
                androidx.media3.session.MediaSessionImpl.PlayerListener.j(timeline, e, callback, seq);
                return;
            }
            // A kind of 0 or 1 that reaches this overload ends up here and then needs a MediaItem
            // in f.
            default: {
                androidx.media3.common.MediaItem mediaItem = (androidx.media3.common.MediaItem) this.f;
                androidx.media3.session.MediaSessionImpl.PlayerListener.l(mediaItem, e, callback, seq);
                return;
            }
        }
    }
}
