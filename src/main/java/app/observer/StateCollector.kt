/*
 * Collects the host's action flow in the given scope while running the host's work beside it: the
 * work is created lazily, started when collection begins and cancelled when the flow completes,
 * fails or is cancelled.
 */
package app.observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class StateCollector(
    private val owner: ObserverHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The work only starts once collection of the source begins.
        val deferred = scope.async(start = CoroutineStart.LAZY) { owner.run() }
        owner.action
            .onStart { deferred.start() }
            .onCompletion { deferred.cancel() }
            .collect {
                handleStateChange(scope)
            }
    }

    private fun handleStateChange(scope: CoroutineScope) {
        // Each emission only checks the scope; once it is cancelled this throws
        // CancellationException and collection stops.
        scope.ensureActive()
    }
}
