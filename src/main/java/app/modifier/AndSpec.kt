/*
 * Joins two modifier chains: matches is true only when both chains match, and a fold visits the
 * first chain's elements before the second's.
 */
package app.modifier

internal class AndSpec(
    val first: ModifierChain,
    val second: ModifierChain,
) : ModifierChain {
    override fun matches(predicate: (Element) -> Boolean): Boolean {
        return first.matches(predicate) && second.matches(predicate)
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean =
        other is AndSpec && first == other.first && second == other.second

    /**
     * Equal specs always hash alike because equals compares the same two parts.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString() = "[${fold("", JoinElements)}]"
}
