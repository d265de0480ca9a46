package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for applySettings; on resume it re-enters the static call with the saved settings
 * holder.
 */
public final class SettingsStepResumeA extends ContinuationImpl {

    public Object result;
    public int label;
    public final PlaybackSourceResolver settings;

    public SettingsStepResumeA(PlaybackSourceResolver playbackSourceResolver, ContinuationImpl continuation) {
        super(continuation);
        this.settings = playbackSourceResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return PlaybackSourceResolver.applySettings(this.settings, null, this);
    }
}
