/*
 * Carries the resume state of a suspended OverscrollNestedScroll.animateToRest call. invokeSuspend
 * records the result, flags resumeState and calls animateToRest again with this object as its only
 * argument.
 */
package animation2;

import coroutines.ContinuationBase;

public final class MainLoopContinuation extends ContinuationBase {
    public OverscrollNestedScroll savedScroll;
    public Object result;
    public int resumeState;
    public final OverscrollNestedScroll owner;

    public MainLoopContinuation(OverscrollNestedScroll owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.animateToRest(this);
    }
}
