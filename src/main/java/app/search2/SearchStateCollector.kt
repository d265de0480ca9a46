/*
 * Turns each change of a text field state into a QueryChanged event for the view model;
 * collectState suspends until its coroutine is cancelled.
 */
package app.search2

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.distinctUntilChanged

internal class SearchStateCollector(
    private val state: androidx.compose.runtime.State<TextFieldValue>,
    private val viewModel: SearchViewModel,
) {
    suspend fun collectState(scope: kotlinx.coroutines.CoroutineScope) {
        // Deduplication compares whole TextFieldValues, so a cursor or selection move still emits
        // a QueryChanged with unchanged text.
        androidx.compose.runtime.snapshotFlow { state.value }.distinctUntilChanged().collect { fv ->
            viewModel.onEvent(QueryChanged(fv.text))
        }
    }
}
