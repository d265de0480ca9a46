/*
 * Shared event bus for subscription events, with a suspending send and a non-suspending post.
 */
package subscriptions;

import channels.OverflowPolicy;

import core.UnitValue;

import flow.SharedEventFlow;
import flow.StateFlowFactory;

import frames.SuspendFrame;

import markers.SuspendState;

public final class SubscriptionState {
    /**
     * Created once per instance; send and post both publish into it.
     */
    public final SharedEventFlow events = StateFlowFactory.create(0, 16, OverflowPolicy.DROP_OLDEST, 1);

    public final Object send(SubscriptionEvent subscriptionEvent, SuspendFrame continuation) {
        Object result = this.events.emit(subscriptionEvent, continuation);
        // The suspended marker is passed straight back so the caller suspends too; any other
        // result becomes Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final void post(SubscriptionEvent subscriptionEvent) {
        // The result of tryEmit is discarded, so the caller cannot see whether the event was
        // accepted.
        this.events.tryEmit(subscriptionEvent);
    }
}
