/*
 * A player action for a subtitle TrackOption that may be null; two actions with null tracks
 * compare equal.
 */
package app.player

class SelectSubtitle(val track: TrackOption?) : PlayerAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSubtitle) return false
        return if (track != other.track) false else true
    }

    override fun hashCode(): Int {
        // A null track hashes to 0.
        return if (track != null) track.hashCode() else 0
    }

    override fun toString(): String {
        return "SelectSubtitle(track=$track)"
    }
}
