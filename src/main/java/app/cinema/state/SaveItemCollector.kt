/*
 * Removes the action's continue-watching key; other action types fail the cast.
 */
package app.cinema.state

suspend fun SaveItemCollector(viewModel: LibraryViewModel, action: LibraryAction) {
    viewModel.continueWatchingRemover.remove((action as LibraryAction.RemoveContinueWatching).key)
}
