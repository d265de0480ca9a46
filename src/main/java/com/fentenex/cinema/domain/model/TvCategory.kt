package com.fentenex.cinema.domain.model

/**
 * TV list categories, looked up by key; unknown keys fall back to POPULAR.
 */
enum class TvCategory(val key: String) {
    POPULAR("popular"),
    TOP_RATED("top_rated"),
    ON_THE_AIR("on_the_air"),
    AIRING_TODAY("airing_today"),
    TRENDING("trending");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Popular" or a blank key also resolves to
         * POPULAR.
         */
        fun from(key: String): TvCategory = entries.firstOrNull { it.key == key } ?: POPULAR
    }
}
