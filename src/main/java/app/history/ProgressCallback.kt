/*
 * Binds one WatchProgress to a callback as a no-argument function, for use as a row's click
 * handler.
 */
package app.history

import com.fentenex.cinema.domain.model.WatchProgress

/** A tap on a history row: hands [progress] to [callback] (1 opens the title, 2 plays it). */
class ProgressCallback(
    private val callback: (WatchProgress) -> Unit,
    private val progress: WatchProgress,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(progress)
}
