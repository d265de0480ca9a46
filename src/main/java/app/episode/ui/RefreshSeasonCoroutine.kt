package app.episode.ui

private suspend fun DetailViewModel.refreshSeason() {
    // Refreshing only reloads the binge episode ids.
    loadBingeEpisodeIds()
}
