package app.catalog;

import com.fentenex.cinema.domain.model.ProfileSettings;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadProfile, keeping the repository and profile across suspension; on resume it
 * re-enters the call.
 */
public final class ProfileCallResume extends ContinuationImpl {

    public Object result;
    public DataStoreHolder savedRepository;
    public ProfileSettings savedProfile;
    public int label;
    public final DataStoreHolder repository;

    public ProfileCallResume(DataStoreHolder dataStoreHolder, ContinuationImpl continuation) {
        super(continuation);
        this.repository = dataStoreHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadProfile(this);
    }
}
