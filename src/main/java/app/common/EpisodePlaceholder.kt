/*
 * Converts between a JSON object string and a flat string-to-string map.
 */
package app.common

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** Codec of a string map kept in one extra (e.g. "last_seasons": show id → season number). */
object EpisodePlaceholder {
    /**
     * Null, malformed or non-object input gives an empty map. A nested array or object value
     * throws, because the value conversion runs outside runCatching.
     */
    fun parse(raw: String?): Map<String, String> =
        runCatching { Json.parseToJsonElement(raw ?: return emptyMap()) as JsonObject }.getOrNull()
            ?.mapValues { it.value.jsonPrimitive.content }.orEmpty()

    fun serialize(map: Map<String, String>): String = JsonObject(map.mapValues { JsonPrimitive(it.value) }).toString()
}
