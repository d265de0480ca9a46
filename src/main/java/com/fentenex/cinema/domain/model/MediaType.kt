package com.fentenex.cinema.domain.model

/**
 * What kind of title this is.
 */
enum class MediaType(val apiValue: String) {
    MOVIE("movie"),
    TV("tv"),
    PERSON("person");

    companion object {
        /**
         * Any unknown or null value, including "person" spelled differently, falls back to MOVIE
         * rather than failing.
         */
        fun from(value: String?): MediaType =
            entries.firstOrNull { it.apiValue == value } ?: MOVIE
    }
}
