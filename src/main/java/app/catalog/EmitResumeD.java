package app.catalog;

import app.observer.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for the collector's emit. On resume it re-enters emit with itself, so emit
 * continues from the saved label.
 */
public final class EmitResumeD extends ContinuationImpl {

    public Object result;
    public int label;
    public final SettingsFlowMapper collector;

    public EmitResumeD(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
