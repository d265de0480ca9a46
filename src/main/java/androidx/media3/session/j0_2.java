/*
 * Runnable that pairs a ListenableFuture with a legacy MediaBrowserServiceCompat.Result, so that
 * both can be handed to one of three MediaLibraryServiceLegacyStub static methods when scheduled.
 * Kind 0 selects d, kind 1 selects i, and any other value selects p. Every branch passes the
 * future before the result.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class j0_2 implements java.lang.Runnable {
    // Selects which static callback run() forwards to.
    public final int d;
    public final com.google.common.util.concurrent.ListenableFuture e;
    public final androidx.media3.session.legacy.MediaBrowserServiceCompat.Result f;

    public j0_2(com.google.common.util.concurrent.ListenableFuture future, MediaBrowserServiceCompat.Result result, int kind) {
        this.d = kind;
        this.e = future;
        this.f = result;
    }

    @Override
    public final void run() {
        // The fields are declared with their real types, so no casts are needed and a wrong type
        // is rejected by the compiler rather than at run time.
        switch (d) {
            case 0: {
                com.google.common.util.concurrent.ListenableFuture future = e;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.d(future, result);
                return;
            }
            case 1: {
                com.google.common.util.concurrent.ListenableFuture future = e;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.i(future, result);
                return;
            }
            default: {
                com.google.common.util.concurrent.ListenableFuture future = e;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.p(future, result);
                return;
            }
        }
    }
}
