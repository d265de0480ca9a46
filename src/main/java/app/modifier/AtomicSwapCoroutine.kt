package app.modifier

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun <I, O> CoroutineScope.atomicSwapCoroutine(
    init: (CoroutineScope) -> I,
    reference: AtomicReference<EpisodeClicked?>,
    block: suspend (I) -> O,
): O {
    // The output is computed from init before waiting, so it is ready when block runs.
    val newCoroutine = EpisodeClicked(coroutineContext.job, init(this))

    // Wait for the coroutine that held the reference before
    reference.getAndSet(newCoroutine)?.job?.join()

    // Cleanup runs whether block returns or throws, so a failed call never leaves its entry in the
    // reference.
    return try {
        @Suppress("UNCHECKED_CAST")
        block(newCoroutine.output as I)
    } finally {
        // Ignore failure because the next coroutine may have already set the reference
        while (!reference.compareAndSet(newCoroutine, null) && reference.get() === newCoroutine) {
            // Do nothing
        }
    }
}
