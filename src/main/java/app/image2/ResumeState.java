/*
 * Suspension frame for SemaphoreGuard.runGuarded that stores the resumed value and the slots kept
 * across suspension.
 */
package app.image2;

import coroutines.SuspendFrame;

import dimension.Dimension;

public final class ResumeState extends SuspendFrame {
    public Object L$0;
    public Dimension L$1;
    public int label;
    public final SemaphoreGuard owner;
    public Object result;

    public ResumeState(SemaphoreGuard semaphoreGuard, SuspendFrame completion) {
        super(completion);
        this.owner = semaphoreGuard;
    }

    @Override // coroutines.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runGuarded with this frame, which carries
        // the resumed value in result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runGuarded(this);
    }
}
