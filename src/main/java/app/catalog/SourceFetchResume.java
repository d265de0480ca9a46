package app.catalog;

import app.download.entity.PreferenceCacheEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchUpcoming, keeping the key, source and earlier result across suspension so
 * the fetch can continue.
 */
public final class SourceFetchResume extends ContinuationImpl {

    public Object result;
    public Object previousResult;
    public String key;
    public PreferenceCacheEntity source;
    public int label;
    public final UpcomingRepository provider;

    public SourceFetchResume(UpcomingRepository upcomingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.provider = upcomingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.provider.fetchUpcoming(this);
    }
}
