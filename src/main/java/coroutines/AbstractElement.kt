/*
 * Serves as the base for a context element that is also its own one-entry context. Folding applies
 * the operation once to the element, while lookup, removal and combination are delegated to
 * ElementSupport.
 */
package coroutines

import support.ElementSupport

abstract class AbstractElement(
    override val key: CoroutineContext.Key,
) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key): E? =
        ElementSupport.getElementOrNull(this, key)

    override fun minusKey(key: CoroutineContext.Key): CoroutineContext =
        ElementSupport.minusKey(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        ElementSupport.plusContext(this, context)
}
