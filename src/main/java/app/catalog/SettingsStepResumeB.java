package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadSettings, keeping a saved settings holder across suspension; on resume it
 * re-enters the static call.
 */
public final class SettingsStepResumeB extends ContinuationImpl {

    public Object result;
    public PlaybackSourceResolver savedSettings;
    public int label;
    public final PlaybackSourceResolver settings;

    public SettingsStepResumeB(PlaybackSourceResolver playbackSourceResolver, ContinuationImpl continuation) {
        super(continuation);
        this.settings = playbackSourceResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return PlaybackSourceResolver.loadSettings(this.settings, null, this);
    }
}
