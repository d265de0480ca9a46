/*
 * Carries the resume state of a suspended EpisodeCompletionChecker.isEpisodeCompleted call.
 * invokeSuspend records the result, sets the sign bit of resumeState and re-enters that method
 * with three zero ints and this object.
 */
package app.work2;

import coroutines.ContinuationBase;

public final class RetryContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final EpisodeCompletionChecker owner;

    public RetryContinuation(EpisodeCompletionChecker owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.isEpisodeCompleted(0, 0, 0, this);
    }
}
