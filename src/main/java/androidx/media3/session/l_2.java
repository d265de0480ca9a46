/*
 * Executor whose execute() passes each runnable, together with one stored target, to a static
 * method chosen by the kind. Kind 0 expects a MediaControllerHolder, 1 a MediaLibrarySessionImpl,
 * 2 an Android Handler, and any other value a MediaSessionImpl. The target is cast only when
 * execute() runs.
 */
package androidx.media3.session;

public final class l_2 implements java.util.concurrent.Executor {
    // Selects which static method execute() hands the runnable to.
    public final int d;
    /**
     * Every execute() call on this instance shares this target, and its runtime type must match d.
     */
    public final java.lang.Object e;

    @Override
    public final void execute(Runnable runnable) {
        switch (d) {
            case 0: {
                androidx.media3.session.MediaControllerHolder holder = (androidx.media3.session.MediaControllerHolder) e;
                androidx.media3.session.MediaControllerHolder.i(holder, runnable);
                return;
            }
            case 1: {
                androidx.media3.session.MediaLibrarySessionImpl session = (androidx.media3.session.MediaLibrarySessionImpl) e;
                androidx.media3.session.MediaLibrarySessionImpl.S(session, runnable);
                return;
            }
            case 2: {
                android.os.Handler handler = (android.os.Handler) e;
                androidx.media3.session.MediaNotificationManager.f(handler, runnable);
                return;
            }
            default: {
                androidx.media3.session.MediaSessionImpl session = (androidx.media3.session.MediaSessionImpl) e;
                androidx.media3.session.MediaSessionImpl.J(session, runnable);
                return;
            }
        }
    }

    /**
     * The kind comes first here, then the target, and neither is checked.
     */
    public l_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }
}
