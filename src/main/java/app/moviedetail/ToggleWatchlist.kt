/*
 * Flips the loaded movie's watchlist entry and reports added or removed; silently skipped without
 * detail or media.
 */
package app.moviedetail

// ---- actions ----

private suspend fun MovieDetailViewModel.toggleWatchlist() {
    val detail = _state.value.detail ?: return
    val media = detail.toMedia() ?: return
    val added = toggleWatchlistUseCase(media)
    _events.send(
        MovieDetailEvent.ShowMessage(
            if (added) R.string.added_to_watchlist else R.string.removed_from_watchlist,
        ),
    )
}
