package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for isParentalUnrestricted; on resume it re-enters the static call with the saved
 * provider.
 */
public final class ProviderStepResumeA extends ContinuationImpl {

    public Object result;
    public int label;
    public final GenreRepository provider;

    public ProviderStepResumeA(GenreRepository genreRepository, ContinuationImpl continuation) {
        super(continuation);
        this.provider = genreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return GenreRepository.isParentalUnrestricted(this.provider, this);
    }
}
