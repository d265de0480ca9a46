/*
 * Runnable that bundles a legacy library stub, a ControllerInfo, a legacy Result, an extras Bundle
 * and a String id, and forwards them to one of three MediaLibraryServiceLegacyStub static methods.
 * The kind is never passed in: each of the three constructors fixes it. The constructors differ
 * only in where the String and Bundle parameters appear, so Java overload resolution on argument
 * order picks the target. Every branch passes the same five values in the same order.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class k0_2 implements java.lang.Runnable {
    // Selects which static callback run() forwards to; fixed by the constructor used.
    public final int d;
    public final androidx.media3.session.MediaLibraryServiceLegacyStub e;
    public final androidx.media3.session.MediaSession.ControllerInfo g;
    public final androidx.media3.session.legacy.MediaBrowserServiceCompat.Result h;
    public final android.os.Bundle i;
    public final java.lang.String f;

    /**
     * Placing the Bundle before the String sets kind 2, which reaches the default branch and calls
     * g.
     */
    public k0_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, Bundle bundle, String str) {
        this.d = 2;
        this.e = mediaLibraryServiceLegacyStub;
        this.g = controllerInfo;
        this.h = result;
        this.i = bundle;
        this.f = str;
    }

    /**
     * Placing the String after the Result and before the Bundle sets kind 0, which calls e. A call
     * with null literals in both of the last two positions matches this constructor and the
     * Bundle-first one equally, so it does not compile without a cast.
     */
    public k0_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, String str, Bundle bundle) {
        this.d = 0;
        this.e = mediaLibraryServiceLegacyStub;
        this.g = controllerInfo;
        this.h = result;
        this.f = str;
        this.i = bundle;
    }

    /**
     * Placing the String right after the stub sets kind 1, which calls m.
     */
    public k0_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, String str, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, Bundle bundle) {
        this.d = 1;
        this.e = mediaLibraryServiceLegacyStub;
        this.f = str;
        this.g = controllerInfo;
        this.h = result;
        this.i = bundle;
    }

    @Override
    public final void run() {
        int kind = this.d;
        // Only 0 and 1 are tested explicitly, so the value 2 set by the first constructor reaches
        // the default branch.
        switch (kind) {
            case 0: {
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = this.g;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = this.h;
                androidx.media3.session.MediaLibraryServiceLegacyStub stub = this.e;
                android.os.Bundle extras = this.i;
                java.lang.String id = this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.e(stub, controllerInfo, result, extras, id);
                return;
            }
            case 1: {
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = this.g;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = this.h;
                androidx.media3.session.MediaLibraryServiceLegacyStub stub = this.e;
                android.os.Bundle extras = this.i;
                java.lang.String id = this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.m(stub, controllerInfo, result, extras, id);
                return;
            }
            default: {
                androidx.media3.session.MediaSession.ControllerInfo controllerInfo = this.g;
                androidx.media3.session.legacy.MediaBrowserServiceCompat.Result result = this.h;
                androidx.media3.session.MediaLibraryServiceLegacyStub stub = this.e;
                android.os.Bundle extras = this.i;
                java.lang.String id = this.f;
                androidx.media3.session.MediaLibraryServiceLegacyStub.g(stub, controllerInfo, result, extras, id);
                return;
            }
        }
    }
}
