/*
 * Carries the resume state of a suspended NewEpisodeScheduler.scheduleNewEpisodeCheck call.
 * invokeSuspend records the result, sets the sign bit of resumeState and re-enters that method
 * with null as its first argument and this object.
 */
package app.work2;

import coroutines.ContinuationBase;

public final class ProcessContinuation extends ContinuationBase {
    public NewEpisodeScheduler savedScheduler;
    public Object result;
    public int resumeState;
    public final NewEpisodeScheduler owner;

    public ProcessContinuation(NewEpisodeScheduler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.scheduleNewEpisodeCheck(null, this);
    }
}
