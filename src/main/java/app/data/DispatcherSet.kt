/*
 * Being an interface, the IO dispatcher can be supplied by any implementation.
 */
package app.data

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the repositories run their work on. */
interface DispatcherSet {
    val io: CoroutineDispatcher
}
