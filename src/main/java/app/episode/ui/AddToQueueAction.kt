/*
 * A screen event that carries one episode, with equality, hash code and text form all derived from
 * that episode alone.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.Episode

class AddToQueueAction(val episode: Episode) : ScreenEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToQueueAction) return false

        if (episode != other.episode) return false

        return true
    }

    /**
     * Matches equals, so equal episodes give equal hash codes.
     */
    override fun hashCode(): Int {
        return episode.hashCode()
    }

    override fun toString(): String {
        return "AddToQueue(episode=$episode)"
    }
}
