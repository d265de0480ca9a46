/*
 * Suspension frame for SizableImpl.measure: each resume stores the result, marks label's top bit
 * and re-enters measure with 0L and itself.
 */
package coroutines;

import frames.SuspendFrame;

public final class FlowContinuation4 extends SuspendFrame {
    public SizableImpl stage;
    public long savedValue;
    public Object result;
    public int label;
    public final SizableImpl owner;

    public FlowContinuation4(SizableImpl sizableImpl, SuspendFrame continuation) {
        super(continuation);
        this.owner = sizableImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(0L, this);
    }
}
