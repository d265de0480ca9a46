/*
 * A screen event that wraps a single episode, with equality, hashing and text form all resting on
 * that episode only.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.Episode

class DownloadEpisodeAction(val episode: Episode) : ScreenEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadEpisodeAction) return false

        // Apart from identity, the episode is the only thing compared.
        if (episode != other.episode) return false

        return true
    }

    override fun hashCode(): Int {
        return episode.hashCode()
    }

    override fun toString(): String {
        return "DownloadEpisode(episode=$episode)"
    }
}
