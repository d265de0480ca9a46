/*
 * One variant stream with its URL, bandwidth, resolution and codecs string.
 */
package app.playback

internal data class HlsVariant(
    val url: String,
    val bandwidth: Long,
    val width: Int,
    val height: Int,
    val codecs: String,
)
