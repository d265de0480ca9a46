package converter

import com.fentenex.cinema.domain.model.MediaType

/**
 * Column conversions of the database: media_type is stored as the enum name (MOVIE, TV),
 * genre_ids as a comma-joined string and genres joined with U+001F.
 */
object DateConverter {
    private const val GENRE_SEPARATOR = '\u001F'

    @JvmStatic
    fun mediaTypeToString(type: MediaType): String = type.name

    @JvmStatic
    fun toMediaType(value: String): MediaType = MediaType.valueOf(value)

    @JvmStatic
    fun fromIntList(values: List<Int>): String = values.joinToString(",")

    @JvmStatic
    fun toIntList(value: String): List<Int> =
        value.split(',').mapNotNull { it.trim().toIntOrNull() }

    @JvmStatic
    fun fromStringList(values: List<String>): String = values.joinToString(GENRE_SEPARATOR.toString())

    @JvmStatic
    fun toStringList(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split(GENRE_SEPARATOR)
}
