/*
 * Holds the api used by fetchCatalog and turns loosely shaped JSON download entries into
 * DownloadFileDto and then ResolvedFile candidates. parseFiles accepts null, one value or an
 * array. parseFile reads a bare primitive as a URL and reads objects through ordered lists of
 * alternative keys. toCandidate then trims and fills the fields and rejects entries whose URL is
 * unusable.
 */
package app.playback

import app.data.DispatcherSet
import app.data.MediaFormats
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fentenex.cinema.data.remote.api.ScenaApi
import com.fentenex.cinema.data.remote.dto.DownloadFileDto
import java.util.Locale

class CatalogSource(
    val api: ScenaApi,
    private val dispatchers: DispatcherSet,
) {
    companion object {
        /**
         * A single non-array value yields zero or one file, and array elements that parse to null
         * are skipped.
         */
        fun parseFiles(value: JsonElement?): List<DownloadFileDto> {
            if (value == null || value.isJsonNull) return emptyList()
            return if (value.isJsonArray) {
                value.asJsonArray.mapNotNull { parseFile(it) }
            } else {
                parseFile(value)?.let { listOf(it) }.orEmpty()
            }
        }

        private fun parseFile(value: JsonElement): DownloadFileDto? {
            // Any primitive, including a number or a boolean, becomes a file whose only field is
            // its string form as the URL.
            if (value.isJsonPrimitive) {
                return DownloadFileDto(
                    id = null,
                    quality = null,
                    size = null,
                    sizeBytes = null,
                    language = null,
                    filename = null,
                    container = null,
                    url = value.asString,
                    verified = null,
                    checked = null,
                )
            }
            // Nested arrays and JSON nulls are not files, so the caller's mapNotNull drops them.
            if (!value.isJsonObject) return null

            val json = value.asJsonObject
            return DownloadFileDto(
                id = firstString(json, "id", "link_id", "key"),
                quality = firstString(json, "quality", "q", "label", "resolution"),
                size = firstString(json, "size", "filesize", "file_size"),
                sizeBytes = json.get("size_bytes")
                    ?.takeIf { it.isJsonPrimitive }
                    ?.asString
                    ?.toLongOrNull(),
                language = firstString(json, "language", "lang"),
                filename = firstString(json, "filename", "file", "f", "name"),
                container = firstString(json, "container", "g", "format", "type", "ext"),
                url = firstString(json, "url", "link", "href", "uri"),
                verified = json.get("verified")
                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                    ?.asBoolean,
                checked = firstString(json, "checked", "check", "reason"),
            )
        }

        // Returns the first trimmed, non-blank primitive value among the given keys.
        private fun firstString(json: JsonObject, vararg keys: String): String? {
            for (key in keys) {
                val value = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: continue
                val text = value.trim()
                if (!text.isBlank()) return text
            }
            return null
        }

        fun DownloadFileDto.toCandidate(defaultContainer: String, verified: Boolean): ResolvedFile? {
            val url = url.orEmpty().trim()
            // The "http" prefix admits both http and https; relative paths and other schemes give
            // no candidate.
            if (!url.startsWith("http")) return null
            // A missing or non-positive byte count becomes 0, which later means no size text is
            // derived.
            val sizeBytes = sizeBytes?.takeIf { it > 0L } ?: 0L
            // With no id, the URL stands in, so every candidate has a non-blank id.
            val id = id.orEmpty().trim().ifBlank { url }
            val quality = quality.orEmpty().trim()
            // Formatted sizeBytes is used only when no size text was given and the byte count is
            // positive.
            val size = size.orEmpty().trim()
                .ifBlank { if (sizeBytes > 0L) MediaFormats.formatFileSize(sizeBytes) else "" }
            val language = language.orEmpty().trim()
            val filename = filename.orEmpty().trim()
            val explicitContainer = container.orEmpty().trim()
            val inferredContainer = explicitContainer
                .ifBlank { defaultContainer }
                .ifBlank {
                    // Fall back to a short alphanumeric extension taken from the URL path
                    url.substringBefore('?').substringBefore('#')
                        .substringAfterLast('.', "")
                        .takeIf { it.length in 2..5 && it.all(Char::isLetterOrDigit) }
                        ?.lowercase(Locale.ROOT)
                        .orEmpty()
                }

            // The verified flag holds only when the caller says so and the entry does not
            // explicitly say false; a null entry flag does not block it.
            return ResolvedFile(
                id = id,
                url = url,
                quality = quality,
                size = size,
                language = language,
                filename = filename,
                container = inferredContainer,
                verified = verified && this.verified != false,
                sizeBytes = sizeBytes,
            )
        }
    }
}
