/*
 * Predicate that accepts every element except a FunctionWrapper.
 */
package app.modifier

internal object NotWrappedPredicate : (Element) -> Boolean {
    override fun invoke(it: Element) = it !is FunctionWrapper
}
