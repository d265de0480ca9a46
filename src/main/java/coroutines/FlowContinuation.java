/*
 * Suspension frame for FlowSource.collect: on resume it stores the result and re-enters collect
 * with itself.
 */
package coroutines;

import frames.SuspendFrame;

public final class FlowContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final FlowSource owner;

    public FlowContinuation(FlowSource flow, SuspendFrame continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, e.g. a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(0L, 0L, this);
    }
}
