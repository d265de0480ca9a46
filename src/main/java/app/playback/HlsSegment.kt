/*
 * One playlist segment: URL, duration, optional key URL and IV, and sequence.
 */
package app.playback

internal data class HlsSegment(
    val url: String,
    val durationSeconds: Double,
    val keyUrl: String?,
    val keyIv: String?,
    val sequence: Long,
)
