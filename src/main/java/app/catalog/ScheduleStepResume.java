package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadSchedule, keeping the schedule across suspension; on resume it re-enters
 * the call with this frame.
 */
public final class ScheduleStepResume extends ContinuationImpl {

    public Object result;
    public ScheduleRepository savedSchedule;
    public int label;
    public final ScheduleRepository schedule;

    public ScheduleStepResume(ScheduleRepository scheduleRepository, ContinuationImpl continuation) {
        super(continuation);
        this.schedule = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.schedule.loadSchedule(null, this);
    }
}
