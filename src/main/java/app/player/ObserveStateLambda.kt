package app.player

/** Kicks off source resolution. */
internal suspend fun PlayerViewModel.observeState() {
    // Only resolution is started here; progress is not restored first.
    resolveSources()
}
