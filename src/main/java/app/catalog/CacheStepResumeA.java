/*
 * Resume state for a suspended ProgressRepository.loadCache call: on resume it records the
 * incoming value in result and re-enters loadCache with itself, so the suspended call carries on.
 */
package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheStepResumeA extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProgressRepository cache;

    public CacheStepResumeA(ProgressRepository progressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.cache = progressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.loadCache(this);
    }
}
