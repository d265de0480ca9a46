package app.catalog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockStepResume extends ContinuationImpl {
    public final EpisodeSelection clock;

    public Object result;
    public int label;

    public ClockStepResume(EpisodeSelection episodeSelection, ContinuationImpl continuation) {
        super(continuation);
        this.clock = episodeSelection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object selectedEpisode = this.clock.selectEpisode(null, this);
        // COROUTINE_SUSPENDED passes through unchanged so the caller suspends too; any other
        // result goes into a new a4.o_2.
        return selectedEpisode == CoroutineSingletons.COROUTINE_SUSPENDED ? selectedEpisode : new a4.o_2(selectedEpisode);
    }
}
