/*
 * Stateless subscription event; with no equals override, instances compare by identity.
 */
package subscriptions;

public final class ClearEvent implements SubscriptionEvent {
    public ClearEvent() {
    }
}
