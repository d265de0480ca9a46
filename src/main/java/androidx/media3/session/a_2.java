/*
 * Bundles up to five arguments for one of five deferred static calls on
 * ConnectedControllersManager, MediaLibraryServiceLegacyStub, MediaNotificationManager and
 * SessionToken, and runs the call that kind selects. The first constructor fixes kind 0 for
 * ConnectedControllersManager.b, while the generic constructor takes kind last and serves the
 * other calls. Arguments are stored untyped and cast in run, so each must match the types that its
 * kind's branch expects, or run throws ClassCastException.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.F_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements Runnable {
    // Selects which of the wrapped calls runs.
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * Kind 0 passes fourth before fifth, while every other branch passes fifth before fourth.
     */
    public final Object fourth;
    public final Object fifth;

    /**
     * The record goes to fourth and the second AtomicBoolean to fifth, so the kind 0 branch hands
     * b its arguments in this constructor's order.
     */
    public a_2(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.kind = 0;
        this.owner = connectedControllersManager;
        this.first = asyncCommand;
        this.second = atomicBoolean;
        this.fourth = connectedControllerRecord;
        this.fifth = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectedControllersManager.b((ConnectedControllersManager) this.owner, (ConnectedControllersManager.AsyncCommand) this.first, (AtomicBoolean) this.second, (ConnectedControllersManager.ConnectedControllerRecord) this.fourth, (AtomicBoolean) this.fifth);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.f((MediaLibraryServiceLegacyStub) this.owner, (AtomicInteger) this.first, (D2.Y_2) this.second, (ArrayList) this.fifth, (F_2) this.fourth);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.q((MediaLibraryServiceLegacyStub) this.owner, (AtomicReference) this.first, (MediaSession.ControllerInfo) this.second, (MediaLibraryService.LibraryParams) this.fifth, (ConditionVariable) this.fourth);
                return;
            case 3:
                MediaNotificationManager.d((MediaNotificationManager) this.owner, (MediaSession) this.first, (String) this.second, (Bundle) this.fifth, (MediaController) this.fourth);
                return;
            default:
                SessionToken.a((Context) this.owner, (String) this.first, (MediaSessionCompat.Token) this.second, (MediaControllerCompat) this.fifth, (F_2) this.fourth);
                return;
        }
    }

    /**
     * The fourth argument is stored in fifth and the fifth in fourth, and the non-zero branches
     * swap them back. So for any kind other than 0 the callee sees the arguments in constructor
     * order: kind 3 forwards (session, string, bundle, controller) to MediaNotificationManager.d
     * as given. Passing kind 0 here would hand b its last two arguments swapped.
     */
    public a_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
        this.fifth = obj4;
        this.fourth = obj5;
    }
}
