/*
 * Effect carrying the playback request for the player; two instances are equal exactly when their
 * requests are equal, and the hash is the request's hash.
 */
package app.binge

import com.fentenex.cinema.domain.model.PlaybackRequest

class PlayRequest(

    /**
     * Navigate to the player with this request.
     */
    val request: PlaybackRequest,
) : BingeQueueEffect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayRequest) return false

        if (request != other.request) return false

        return true
    }
    override fun hashCode(): Int {
        return request.hashCode()
    }

    override fun toString(): String {
        return "PlayRequest(" +
            "request=$request" +
            ")"
    }
}
