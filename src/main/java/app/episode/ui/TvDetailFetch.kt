package app.episode.ui

/**
 * Fetches show details for the route's show id only.
 */
internal suspend fun EpisodeViewModel.tvDetailFetch() = getTvDetail.loadTvDetail(route.tvId)
