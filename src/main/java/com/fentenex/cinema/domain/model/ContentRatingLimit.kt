/*
 * Ranks rating labels so that a chosen ceiling can decide whether an item's rating passes.
 */
package com.fentenex.cinema.domain.model

enum class ContentRatingLimit(val label: String, val rank: Int) {
    /**
     * ANY's rank is never compared, because allows returns true for it first.
     */
    ANY("Any", rank = 100),
    G("G", rank = 0),
    PG("PG", rank = 1),
    PG13("PG-13", rank = 2),
    R("R", rank = 3),
    NC17("NC-17", rank = 4);

    fun allows(ratingLabel: String?): Boolean {
        if (this == ANY) return true

        val normalized = ratingLabel.orEmpty().trim().uppercase()
        // A missing or blank label always passes.
        if (normalized.isBlank()) return true

        val itemRank = when (normalized) {
            "G", "U", "0", "6", "TV-G", "TV-Y", "TV-Y7" -> 0
            "PG", "12A", "10", "7", "TV-PG", "12" -> 1
            "X", "NC-17", "XXX" -> 4
            "R", "18", "18A", "TV-MA" -> 3
            else -> 2
        }

        // For example, PG13 with "TV-MA" gives 3 <= 2, which is false.
        return itemRank <= rank
    }
}
