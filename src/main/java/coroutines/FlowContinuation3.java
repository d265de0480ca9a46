/*
 * Suspension frame for SizableImpl.resize: on resume it saves the result, sets the top bit of
 * label and calls resize again with itself.
 */
package coroutines;

import frames.SuspendFrame;

public final class FlowContinuation3 extends SuspendFrame {
    /**
     * stage and the two saved longs are not written in this class.
     */
    public SizableImpl stage;
    public long savedFirst;
    public long savedSecond;
    public Object result;
    public int label;
    public final SizableImpl owner;

    public FlowContinuation3(SizableImpl sizableImpl, SuspendFrame continuation) {
        super(continuation);
        this.owner = sizableImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resize(0L, 0L, this);
    }
}
