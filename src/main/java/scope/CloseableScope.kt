/*
 * Wraps a coroutine context as an AutoCloseable scope. Closing it cancels the context's Job, or
 * does nothing if there is none.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

internal class CloseableScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
