/*
 * Bundles subtitle preferences into one immutable value whose defaults give off-by-default English
 * subtitles in medium white text on a dim background with shadowed edges.
 */
package com.fentenex.cinema.domain.model

data class SubtitleSettings(
    val enabledByDefault: Boolean = false,
    val language: String = "en",
    val size: SubtitleSize = SubtitleSize.MEDIUM,
    val color: SubtitleColor = SubtitleColor.WHITE,
    val background: SubtitleBackground = SubtitleBackground.DIM,
    val edge: SubtitleEdge = SubtitleEdge.SHADOW,
    val bold: Boolean = false,
    val verticalOffset: Float = 0.08f,
)
