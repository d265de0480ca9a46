/*
 * Describes a hosted video and builds YouTube thumbnail and watch links from its key; these links
 * are built whatever the site is.
 */
package com.fentenex.cinema.domain.model

data class Video(
    val id: String,
    val key: String,
    val name: String,
    val site: String,
    val type: String,
    val official: Boolean,
    val publishedAt: String?,
    val size: Int
) {
    val thumbnailUrl: String
        get() = "https://img.youtube.com/vi/$key/hqdefault.jpg"

    val watchUrl: String
        get() = "https://www.youtube.com/watch?v=$key"

    /**
     * Case-insensitive, so "youtube" also matches.
     */
    val isYoutube: Boolean
        get() = site.equals("YouTube", ignoreCase = true)
}
