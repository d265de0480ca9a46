/*
 * Packages the arguments of one of two deferred calls into a Runnable. The first constructor fixes
 * kind 0 and forwards a counter, two lists and an int to MediaControllerImplLegacy.r. The second
 * fixes kind 1 and forwards a command, an int, user info and a task to MediaSessionLegacyStub.w.
 * The Object fields are shared by both shapes, so their types depend on kind.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class a0_2 implements Runnable {
    // 0 runs the controller task, 1 runs the legacy session task.
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed as the last argument to r under kind 0, but as the third argument to w under kind 1.
     */
    public final int value;

    public a0_2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.kind = 0;
        this.owner = mediaControllerImplLegacy;
        this.second = atomicInteger;
        this.third = list;
        this.fourth = arrayList;
        this.value = i;
    }

    /**
     * The int is stored separately from the Object fields, and w receives it right after the
     * command, matching this constructor's parameter order.
     */
    public a0_2(MediaSessionLegacyStub mediaSessionLegacyStub, SessionCommand sessionCommand, int i, MediaSessionManager.RemoteUserInfo remoteUserInfo, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.kind = 1;
        this.owner = mediaSessionLegacyStub;
        this.second = sessionCommand;
        this.value = i;
        this.third = remoteUserInfo;
        this.fourth = sessionTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.owner, (AtomicInteger) this.second, (List) this.third, (ArrayList) this.fourth, this.value);
                return;
            default:
                // Each Object field is cast back to the type this constructor stored, so the two
                // constructors must stay paired with their branches.
                MediaSessionLegacyStub mediaSessionLegacyStub = (MediaSessionLegacyStub) this.owner;
                SessionCommand sessionCommand = (SessionCommand) this.second;
                MediaSessionLegacyStub.w(mediaSessionLegacyStub, sessionCommand, this.value, (MediaSessionManager.RemoteUserInfo) this.third, (MediaSessionLegacyStub.SessionTask) this.fourth);
                return;
        }
    }
}
