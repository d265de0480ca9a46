package app.language

/**
 * Holds a language tag with its display names for the language and region.
 */
data class TranslationOption(
    val tag: String,
    val languageName: String,
    val regionName: String,
)
