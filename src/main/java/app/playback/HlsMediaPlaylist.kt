/*
 * Parsed media playlist with its segments, target duration and optional init segment.
 */
package app.playback

internal data class HlsMediaPlaylist(
    val segments: ArrayList<HlsSegment>,
    val targetDuration: Double,
    val initSegmentUrl: String?,
)
