package com.fentenex.cinema.domain.model

/**
 * Parental control preferences. The PIN is stored only as its hash.
 */
data class ParentalSettings(
    val enabled: Boolean = false,
    val hideAdult: Boolean = true,
    val contentRatingLimit: ContentRatingLimit = ContentRatingLimit.ANY,
    val pinHash: String? = null,
    val kidsMode: Boolean = false,
    val requirePinToChange: Boolean = true,
) {
    val hasPin: Boolean get() = !pinHash.isNullOrBlank()

    val ratingLimit: ContentRatingLimit get() = contentRatingLimit

    val requirePinForSettings: Boolean get() = requirePinToChange
}
