/*
 * Models a search hit as a movie, TV show or person, each wrapping its own summary while exposing
 * a shared id and popularity.
 */
package com.fentenex.cinema.domain.model

sealed interface SearchResult {
    val id: Int
    val popularity: Double

    /** The kind of hit, as list keys name it: MOVIE, TV or PERSON. */
    val mediaType: String
        get() = when (this) {
            is MovieResult -> media.mediaType.name
            is TvResult -> media.mediaType.name
            is PersonResult -> "PERSON"
        }

    /**
     * Id and popularity read straight from the wrapped media, so they always match it.
     */
    data class MovieResult(val media: Media) : SearchResult {
        override val id: Int get() = media.id
        override val popularity: Double get() = media.popularity
    }

    data class TvResult(val media: Media) : SearchResult {
        override val id: Int get() = media.id
        override val popularity: Double get() = media.popularity
    }

    /**
     * Reads id and popularity from the person summary instead of any media.
     */
    data class PersonResult(val person: PersonSummary) : SearchResult {
        override val id: Int get() = person.id
        override val popularity: Double get() = person.popularity
    }
}
