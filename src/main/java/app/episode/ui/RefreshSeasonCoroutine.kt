package app.episode.ui

/**
 * Refreshing the season only reloads the binge episode ids.
 */
internal suspend fun DetailViewModel.refreshSeason() {
    loadBingeEpisodeIds()
}
