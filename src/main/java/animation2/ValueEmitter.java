/*
 * Pushes float values into a FlowProducer. emit boxes the value and hands it, with the caller's
 * continuation, to store.push. It passes the suspension marker through unchanged so the caller can
 * suspend, and otherwise reports NoValue.INSTANCE.
 */
package animation2;

import base.NoValue;

import coroutines.SuspendBlock;

import intrinsics.SuspendMarker;

import state.SpecOptions;
import state.SpecOptionsDefaults;

import transition.FlowProducer;

public final class ValueEmitter implements OverscrollDetector {
    public static final SpecOptions EMPTY_VIEW_MODEL_FACTORY;
    public final FlowProducer store;

    static {
        OverscrollValueReader valueReader = OverscrollValueReader.INSTANCE;
        OverscrollValueRestorer valueRestorer = OverscrollValueRestorer.INSTANCE;
        SpecOptions defaultOptions = SpecOptionsDefaults.DEFAULT;
        // Built once at class load from the reader and restorer singletons and a trailing 0, then
        // shared by every ValueEmitter.
        EMPTY_VIEW_MODEL_FACTORY = new SpecOptions(valueReader, valueRestorer, 0);
    }

    public ValueEmitter(FlowProducer store) {
        this.store = store;
    }

    public final Object emit(float value, SuspendBlock continuation) {
        Object outcome = this.store.push(continuation, Float.valueOf(value));
        // An identity check against the shared marker object; any other outcome from push, null
        // included, maps to NoValue.INSTANCE.
        return outcome == SuspendMarker.COROUTINE_SUSPENDED ? outcome : NoValue.INSTANCE;
    }
}
