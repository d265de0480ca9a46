/*
 * Turns a one-argument callback and a fixed item into a no-argument click that calls target with
 * item.
 */
package app.ui.actions

/**
 * A click that hands one fixed item to a callback; kind tells the call sites apart (28: a library
 * of the About list).
 */
@Suppress("UNCHECKED_CAST")
class ItemActionLambda(val target: Any?, val item: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as (Any?) -> Unit)(item)
    }
}
