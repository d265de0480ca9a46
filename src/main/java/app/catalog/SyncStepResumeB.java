package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for syncPage; on resume it re-enters the static call with the saved service.
 */
public final class SyncStepResumeB extends ContinuationImpl {

    public Object result;
    public int label;
    public final UpcomingRepository service;

    public SyncStepResumeB(UpcomingRepository upcomingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = upcomingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return UpcomingRepository.syncPage(this.service, this);
    }
}
