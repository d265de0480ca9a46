/*
 * Stateless ContextKey shared through the INSTANCE singleton.
 */
package coroutines;

public final class DefaultContextKey implements ContextKey {
   public static final DefaultContextKey INSTANCE = new DefaultContextKey();
}
