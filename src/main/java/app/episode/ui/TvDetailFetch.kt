/*
 * Fetches show detail for the route's show id; loadTvDetail uses it.
 */
package app.episode.ui

internal suspend fun EpisodeViewModel.tvDetailFetch() = getTvDetail.invoke(route.tvId)
