/*
 * Fetches season detail for the route's show id and season number.
 */
package app.episode.ui

internal suspend fun EpisodeViewModel.seasonDetailFetch() = getSeasonDetail.invoke(route.tvId, route.seasonNumber)
