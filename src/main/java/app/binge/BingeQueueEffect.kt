package app.binge

/** One-shot effects of the binge queue screen: PlayRequest, PlayError. */
interface BingeQueueEffect

/** The queued episode could not be found; the screen shows a generic error. */
class PlayError : BingeQueueEffect {
    override fun equals(other: Any?): Boolean = other is PlayError

    override fun hashCode(): Int = PlayError::class.hashCode()

    override fun toString(): String = "PlayError"
}
