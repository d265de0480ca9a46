/*
 * Receives subscription events from a flow, adds them to or removes them from a caller-supplied
 * list, and after every event writes the list's non-emptiness into a compose state holder. kind
 * picks the event family: 0 handles add, remove and dismiss, 1 handles subscribe and unsubscribe,
 * and any other value the session events. Events of other types leave the list unchanged but still
 * republish the flag.
 */
package subscriptions;

import async.SuspendCallback;

import compose.ComposeKeyHolder;

import core.UnitValue;

import flow.EffectSink;

import java.util.ArrayList;

/** Keeps the events that are still active and publishes whether any of them remain. */
public final class SubscriptionCollector implements EffectSink {

    public final int kind;
    /**
     * Mutated in place; duplicates are kept, so add A, add A, remove A leaves one entry and the
     * flag stays true.
     */
    public final ArrayList events;
    public final ComposeKeyHolder state;

    public SubscriptionCollector(ArrayList arrayList, ComposeKeyHolder composeKeyHolder, int i) {
        this.kind = i;
        this.events = arrayList;
        this.state = composeKeyHolder;
    }

    @Override
    public final Object emit(Object obj, SuspendCallback continuation) {
        switch (this.kind) {
            case 0:
                SubscriptionEvent subscriptionEvent = (SubscriptionEvent) obj;
                if (subscriptionEvent instanceof AddEvent) {
                    this.events.add(subscriptionEvent);
                } else if (subscriptionEvent instanceof RemoveEvent) {
                    // ArrayList.remove drops only the first entry equal to the referenced
                    // subscription, and does nothing if none matches.
                    this.events.remove(((RemoveEvent) subscriptionEvent).subscription);
                } else if (subscriptionEvent instanceof DismissEvent) {
                    this.events.remove(((DismissEvent) subscriptionEvent).subscription);
                }
                this.state.setValue(Boolean.valueOf(!this.events.isEmpty()));
                break;
            case 1:
                SubscriptionEvent subscriptionEvent2 = (SubscriptionEvent) obj;
                if (subscriptionEvent2 instanceof SubscribeEvent) {
                    this.events.add(subscriptionEvent2);
                } else if (subscriptionEvent2 instanceof UnsubscribeEvent) {
                    // SubscribeEvent does not override equals, so only the exact instance that was
                    // added is removed.
                    this.events.remove(((UnsubscribeEvent) subscriptionEvent2).subscription);
                }
                this.state.setValue(Boolean.valueOf(!this.events.isEmpty()));
                break;
            default:
                SubscriptionEvent subscriptionEvent3 = (SubscriptionEvent) obj;
                if (subscriptionEvent3 instanceof SessionAddEvent) {
                    this.events.add(subscriptionEvent3);
                } else if (subscriptionEvent3 instanceof SessionRemoveEvent) {
                    this.events.remove(((SessionRemoveEvent) subscriptionEvent3).subscription);
                } else if (subscriptionEvent3 instanceof SessionDismissEvent) {
                    this.events.remove(((SessionDismissEvent) subscriptionEvent3).subscription);
                }
                this.state.setValue(Boolean.valueOf(!this.events.isEmpty()));
                break;
        }
        // emit never suspends here; it returns the unit instance for every event.
        return UnitValue.INSTANCE;
    }
}
