/*
 * Carries a resolved file's URL, quality, language, container, verification flag and byte size.
 */
package app.playback

data class ResolvedFile(
    val id: String,
    val url: String,
    val quality: String,
    val size: String,
    val language: String,
    val filename: String,
    val container: String,
    val verified: Boolean,
    val sizeBytes: Long
)
