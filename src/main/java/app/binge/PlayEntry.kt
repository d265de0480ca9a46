/*
 * Screen action asking to play one queued entry, equal to another PlayEntry exactly when their
 * entries are equal.
 */
package app.binge

import binge.BingeQueueEntry

class PlayEntry(

    /**
     * Play this entry's episode.
     */
    val entry: BingeQueueEntry,
) : ErrorCategory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayEntry) return false

        if (entry != other.entry) return false

        return true
    }
    override fun hashCode(): Int {
        return entry.hashCode()
    }

    override fun toString(): String {
        // Prints as Play(entry=...), not by the class name.
        return "Play(" +
            "entry=$entry" +
            ")"
    }
}
