/*
 * Carries the resume state of a suspended OverscrollNestedScroll.settleFling call, with public
 * slots for a scroll object and a float that this class never writes. invokeSuspend re-enters
 * settleFling with 0.0f and this object.
 */
package animation2;

import coroutines.ContinuationBase;

public final class FloatStepContinuation extends ContinuationBase {
    public OverscrollNestedScroll savedScroll;
    public float savedValue;
    public Object result;
    public int resumeState;
    public final OverscrollNestedScroll owner;

    public FloatStepContinuation(OverscrollNestedScroll owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume; the lower bits are left as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.settleFling(0.0f, this);
    }
}
