package com.fentenex.cinema.domain.model

/**
 * One language the user can pick.
 *
 * @param code      ISO 639-1 code, e.g. "hi", "ta".
 * @param englishName  Name in English ("Hindi").
 * @param nativeName   Name in its own script ("हिन्दी").
 */
data class LanguageOption(
    val code: String,
    val englishName: String,
    val nativeName: String,
)
