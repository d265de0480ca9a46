package app.profile

import app.search.CompletedDownloadsQuery

/** Completed downloads — their number becomes the downloads count of the [ProfileViewModel]. */
suspend fun collectWatchlistFlow(source: CompletedDownloadsQuery, viewModel: ProfileViewModel) {
    // Kind 3 counts the emitted list, giving zero for an empty one.
    source.observeCompletedDownloads().collect(
        ProfileStateCollector(viewModel, 3),
    )
}
