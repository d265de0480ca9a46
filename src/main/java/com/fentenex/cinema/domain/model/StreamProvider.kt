/*
 * One stream source, with its automatic URL and its list of renditions.
 */
package com.fentenex.cinema.domain.model

data class StreamProvider(
    val index: Int,
    val id: String,
    val name: String,
    val language: String,
    val kind: StreamSourceKind,
    val autoUrl: String,
    val renditions: List<StreamRendition>,
) {
    /**
     * Label of the tallest rendition, or an empty string when there are no renditions.
     */
    val bestLabel: String
        get() = renditions.maxByOrNull { it.height }?.shortLabel.orEmpty()

    val hasLadder: Boolean
        get() = renditions.isNotEmpty()
}
