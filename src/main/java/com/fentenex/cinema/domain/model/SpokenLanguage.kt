/*
 * Pairs a language code with its display name and its English name.
 */
package com.fentenex.cinema.domain.model

data class SpokenLanguage(
    val iso: String,
    val name: String,
    val englishName: String,
)
