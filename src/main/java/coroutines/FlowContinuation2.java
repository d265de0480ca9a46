/*
 * Suspension frame for FlowSource.collectOnce, which it re-enters with itself after storing the
 * resumed result.
 */
package coroutines;

import frames.SuspendFrame;

public final class FlowContinuation2 extends SuspendFrame {
    public Object result;
    public int label;
    public final FlowSource owner;

    public FlowContinuation2(FlowSource flow, SuspendFrame continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The long argument is passed as 0L, and this frame is the continuation.
        return this.owner.collectOnce(0L, this);
    }
}
