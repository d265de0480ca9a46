/*
 * Carries the resume state of a suspended OverscrollNestedScroll.onPreFling call: invokeSuspend
 * stores the incoming result and re-enters onPreFling with 0L and this object.
 */
package animation2;

import coroutines.ContinuationBase;

public final class DelayContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final OverscrollNestedScroll owner;

    public DelayContinuation(OverscrollNestedScroll owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on each resume, while the low bits keep any state value already
        // stored.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.onPreFling(0L, this);
    }
}
