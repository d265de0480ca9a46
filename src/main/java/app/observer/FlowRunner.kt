/*
 * Wraps a suspending action so each invocation simply forwards to it.
 */
package app.observer

class FlowRunner(
    private val action: suspend () -> Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = action()
}
