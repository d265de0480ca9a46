package app.binge

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import binge.BingeQueueEntry

/**
 * One queue row per entry, wired to the play and remove actions.
 */
internal fun LazyListScope.queueListContent(
    items: List<BingeQueueEntry>,
    viewModel: BingeQueueViewModel,
) {
    // Each row gets new lambdas that send a play or remove event for its own entry to the view
    // model.
    items(items) { entry ->
        BingeQueueEntryRow(
            entry,
            { viewModel.onEvent(PlayEntry(entry)) },
            { viewModel.onEvent(RemoveEntry(entry)) },
        )
    }
}
