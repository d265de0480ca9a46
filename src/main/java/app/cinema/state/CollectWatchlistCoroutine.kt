/*
 * Suspends while collecting the events flow of the given LibraryViewModel, handing it an
 * EventCollector built from the callback, the snackbar host state, the context and the tag 5.
 */
package app.cinema.state

import android.content.Context
import app.events.EventCollector
import androidx.compose.material3.SnackbarHostState as MessageHostState

class CollectWatchlistCoroutine(private val repository: LibraryViewModel, private val onCollect: (Any?) -> Unit, private val preferences: MessageHostState, private val context: Context) {
    suspend fun run() {
        repository.events.collect(EventCollector(onCollect, preferences, context, 5))
    }
}
