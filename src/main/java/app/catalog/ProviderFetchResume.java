package app.catalog;

import app.download.entity.PreferenceCacheEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchTvGenres, keeping the key, source and earlier result across suspension so
 * the fetch can continue.
 */
public final class ProviderFetchResume extends ContinuationImpl {

    public Object result;
    public Object previousResult;
    public String key;
    public PreferenceCacheEntity source;
    public int label;
    public final GenreRepository provider;

    public ProviderFetchResume(GenreRepository genreRepository, ContinuationImpl continuation) {
        super(continuation);
        this.provider = genreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.provider.fetchTvGenres(this);
    }
}
