/*
 * Delegates to enqueueEpisodeDownload with null as its second argument and returns its success
 * flag.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.Episode

internal suspend fun EpisodeViewModel.processEpisode(episode: Episode): Boolean = enqueueEpisodeDownload(episode, null)
