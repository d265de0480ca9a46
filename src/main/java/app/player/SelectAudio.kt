/*
 * A player action carrying one audio TrackOption, with equality and hash taken from that track
 * alone, so actions for equal tracks are equal.
 */
package app.player

class SelectAudio(val track: TrackOption) : PlayerAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectAudio) return false
        return if (track != other.track) false else true
    }

    override fun hashCode(): Int {
        return track.hashCode()
    }

    override fun toString(): String {
        return "SelectAudio(track=$track)"
    }
}
