package app.player

import com.fentenex.cinema.domain.model.Episode

/**
 * Play the given episode.
 */
internal data class PlayEpisode(
    val episode: Episode,
) : PlayerAction
