package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchPage; on resume it re-enters the static call with the saved service.
 */
public final class SyncStepResumeA extends ContinuationImpl {

    public Object result;
    public int label;
    public final UpcomingRepository service;

    public SyncStepResumeA(UpcomingRepository upcomingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = upcomingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return UpcomingRepository.fetchPage(this.service, this);
    }
}
