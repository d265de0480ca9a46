/*
 * Represents a context of several elements as a left-leaning chain, in which each node holds one
 * element plus the context to its left. Lookup starts at the outermost element and walks left.
 * Fold visits the leftmost element first. Removal rebuilds only the nodes outside the removed
 * element. Equality compares elements by key regardless of order.
 */
package coroutines

import java.io.Serializable
import lambdas.ContextFolds

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key): E? {
        var cur = this
        // The loop replaces recursion, so deep chains don't grow the stack, and the outermost
        // element with a matching key is the one returned.
        while (true) {
            cur.element.get<E>(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key): CoroutineContext {
        // A match here drops this node and leaves the left part untouched. Otherwise the same
        // object comes back when nothing was removed, and the bare element comes back when nothing
        // remains to its left.
        element.get<CoroutineContext.Element>(key)?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * An empty context adds nothing, so this is returned; otherwise each element of context is
     * folded into this through ContextFolds(5).
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold(this, ContextFolds(5))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Number of elements in the chain: the last element plus one per nested link
        fun size(ctx: CombinedContext): Int {
            // For CombinedContext(a, CombinedContext(b, c)), count starts at 2, the loop sees one
            // nested link and returns 3.
            var count = 2
            var c = ctx.left
            while (c is CombinedContext) { count++; c = c.left }
            return count
        }
        if (size(this) != size(other)) return false

        var cur = this
        while (true) {
            val e = cur.element
            // With equal sizes, finding each of this chain's elements in other under its own key
            // proves the two hold the same elements.
            if (other.get<CoroutineContext.Element>(e.key) != e) return false
            val next = cur.left
            if (next !is CombinedContext) {
                return other.get<CoroutineContext.Element>((next as CoroutineContext.Element).key) == next
            }
            cur = next
        }
    }

    /**
     * The sum of all element hashes, so the hash is independent of order, just as equals is.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
