/*
 * Each invoke calls onClick with no arguments, the same way on every tap.
 */
package app.cinema.state

/** Runs a no-argument click handler; the kind only tells instances apart. */
class ClickForwarder(
    private val kind: Int,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
