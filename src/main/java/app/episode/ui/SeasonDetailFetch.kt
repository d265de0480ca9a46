package app.episode.ui

/**
 * Fetches the season named by the current route's show id and season number.
 */
internal suspend fun EpisodeViewModel.seasonDetailFetch() = getSeasonDetail.loadSeasonDetail(route.tvId, route.seasonNumber)
