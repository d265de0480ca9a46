package com.fentenex.cinema.domain.model

/**
 * Which language and region the user wants content in.
 *
 * @param contentLanguage   BCP-47 locale, e.g. "hi-IN".
 * @param region            ISO 3166-1 country code, e.g. "IN".
 * @param includeEnglishFallback  Whether to fall back to English.
 */
data class LanguageSettings(
    val contentLanguage: String = "en-US",
    val region: String = "US",
    val includeEnglishFallback: Boolean = true,
)
