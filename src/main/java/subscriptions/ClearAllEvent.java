/*
 * A subscription event that carries the ClearEvent it refers to.
 */
package subscriptions;

public final class ClearAllEvent implements SubscriptionEvent {
    public final ClearEvent clearEvent;

    public ClearAllEvent(ClearEvent clearEvent) {
        this.clearEvent = clearEvent;
    }
}
