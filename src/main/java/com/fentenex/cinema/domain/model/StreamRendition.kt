package com.fentenex.cinema.domain.model

/**
 * A single variant (rendition) of a stream, with its size, bandwidth and URL.
 */
data class StreamRendition(
    val id: String,
    val label: String,
    val badge: String,
    val width: Int,
    val height: Int,
    val bandwidthBps: Long,
    val url: String,
    val isDefault: Boolean,
) {
    /** e.g. "1920x1080", or blank when the size is not known. */
    val dimensions: String get() = if (width > 0 && height > 0) "${width}x$height" else ""
    /**
     * Decimal megabits, dividing by one million rather than 1,048,576; for example, 5,000,000 bps
     * gives 5.0 and 2,500,000 gives 2.5. A zero bandwidth gives 0.0.
     */
    val megabits: Double get() = bandwidthBps / 1_000_000.0

    /** The badge, or the full label when the badge is blank. */
    val shortLabel: String get() = if (badge.isNotBlank()) badge else label
}
