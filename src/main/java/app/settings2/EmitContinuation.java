/*
 * Resumption state that stores the resumed result and label and re-enters the collector's emit,
 * passing itself as the continuation.
 */
package app.settings2;

import app.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link FlowCollector#emit}.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // On re-entry the value argument is null; only the result, label and collector fields
        // carry state into the call.
        return this.collector.emit(null, this);
    }
}
