/*
 * Holds the suspended state of a call to DualForwardingFlowCollector.emit, and when resumed
 * re-enters emit with itself.
 */
package app.download2;

import flows.DualForwardingFlowCollector;

import async.Continuation;

import coroutines.ContinuationBase;

public final class ActiveOnlyContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DualForwardingFlowCollector collector;

    public ActiveOnlyContinuation(DualForwardingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, the usual Kotlin marker for a
        // resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
