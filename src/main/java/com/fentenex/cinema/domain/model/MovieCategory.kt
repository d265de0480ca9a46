/*
 * Defines the movie list categories, each tied to a string key, and turns a key back into its
 * category.
 */
package com.fentenex.cinema.domain.model

/** A category of movie list. */
enum class MovieCategory(val key: String) {
    POPULAR("popular"),
    TOP_RATED("top_rated"),
    UPCOMING("upcoming"),
    NOW_PLAYING("now_playing"),
    TRENDING("trending");

    companion object {
        /**
         * The key must match exactly, including case, so "Top_Rated" or an empty string falls back
         * to POPULAR.
         */
        fun from(key: String): MovieCategory =
            entries.firstOrNull { it.key == key } ?: POPULAR
    }
}
