/*
 * Immutable snapshot of the binge queue screen: its entries and whether the first load is pending,
 * compared, hashed and printed by both fields.
 */
package app.binge

import binge.BingeQueueEntry

data class BingeQueueUiState(

    val entries: List<BingeQueueEntry>,

    val isLoading: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BingeQueueUiState) return false

        if (entries != other.entries) return false
        if (isLoading != other.isLoading) return false

        return true
    }
    override fun hashCode(): Int {
        // Empty entries and isLoading true hash to 1 * 31 + 1231 = 1262.
        val result = entries.hashCode()
        return result * 31 + isLoading.hashCode()
    }

    override fun toString(): String {
        return "BingeQueueUiState(" +
            "entries=$entries, " +
            "isLoading=$isLoading" +
            ")"
    }
}
