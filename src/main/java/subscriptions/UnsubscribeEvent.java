/*
 * Subscription event naming the exact SubscribeEvent instance to drop from the active list.
 */
package subscriptions;

public final class UnsubscribeEvent implements SubscriptionEvent {
    public final SubscribeEvent subscription;

    public UnsubscribeEvent(SubscribeEvent subscribeEvent) {
        this.subscription = subscribeEvent;
    }
}
