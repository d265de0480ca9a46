/*
 * Pairs a tag with a language name and a region name.
 */
package app.language

data class TranslationOption(
    @JvmField val tag: String,
    @JvmField val languageName: String,
    @JvmField val regionName: String,
)
