/*
 * Parses HLS attribute lists and resolves playlist references against a base URL.
 */
package app.common

import java.net.URI

/** HLS playlist helpers. */
object SourceMapper {
    /** Parses an attribute list such as `BANDWIDTH=800000,RESOLUTION=1280x720,CODECS="a,b"`. */
    fun parseAttributes(text: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        // Quoted values may contain commas and lose their quotes, so CODECS in the example maps to
        // a,b. A repeated name keeps its last value but stays in its first position.
        Regex("""([A-Z0-9-]+)=("[^"]*"|[^,]*)""").findAll(text).forEach { match ->
            result[match.groupValues[1]] = match.groupValues[2].removeSurrounding("\"")
        }
        return result
    }

    /** Resolves a playlist reference against the playlist's own URL. */
    fun resolveUrl(base: String, ref: String): String = URI(base).resolve(ref.trim()).toString()
}
