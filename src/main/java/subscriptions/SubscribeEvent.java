/*
 * Stateless subscription event compared by identity, which is how SubscriptionCollector matches it
 * on unsubscribe.
 */
package subscriptions;

public final class SubscribeEvent implements SubscriptionEvent {
    public SubscribeEvent() {
    }
}
