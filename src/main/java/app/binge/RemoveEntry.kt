/*
 * Screen action asking to drop one queued entry; the view model removes it by the entry's key and
 * then reloads the queue.
 */
package app.binge

import binge.BingeQueueEntry

class RemoveEntry(

    /**
     * Remove this entry from the queue.
     */
    val entry: BingeQueueEntry,
) : ErrorCategory {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveEntry) return false

        if (entry != other.entry) return false

        return true
    }
    override fun hashCode(): Int {
        return entry.hashCode()
    }

    override fun toString(): String {
        // Prints as Remove(entry=...).
        return "Remove(" +
            "entry=$entry" +
            ")"
    }
}
