/*
 * Keeps a lifecycle and a suspended task. Its h callback ignores the LifecycleOwner it receives
 * and resumes the task with null, so the task continues as soon as that callback fires.
 */
package app.imagerequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;

import app.async.SuspendedTask;

public final class CancelOnStopObserver implements e_2 {
    public final Lifecycle lifecycle;
    public final SuspendedTask continuation;

    public CancelOnStopObserver(Lifecycle lifecycle, SuspendedTask suspendedTask) {
        this.lifecycle = lifecycle;
        this.continuation = suspendedTask;
    }

    @Override
    public final void h(LifecycleOwner source) {
        this.continuation.resume(null);
    }
}
