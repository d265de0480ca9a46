package com.fentenex.cinema.domain.model

/**
 * A single download rendition the user can pick.
 */
data class DownloadOption(
    val id: String,
    val quality: String,
    val size: String,
    val language: String,
    val filename: String,
    val container: String,
    val verified: Boolean = true,
    /** Exact byte size, or 0 if only the display string ([size]) is known. */
    val sizeBytes: Long = 0L,
    val url: String = "",
) {
    /**
     * The label shown on the option chip. Prefers [quality]; falls back to
     * the upper-cased container, then to "Download" if both are blank.
     */
    val label: String
        get() = quality.ifBlank { container.uppercase() }.ifBlank { "Download" }

    /**
     * Container, size and language joined with " · ", skipping blank parts
     * (e.g. "MKV · 27 GB · French").
     */
    val details: String
        get() = listOf(container, size, language)
            .filter { it.isNotBlank() }
            .joinToString(" · ")
}
