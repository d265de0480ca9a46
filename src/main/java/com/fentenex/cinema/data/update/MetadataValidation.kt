package com.fentenex.cinema.data.update

/**
 * Either a valid UpdateRelease or a rejection carrying a text reason.
 */
sealed interface MetadataValidation {
    data class Valid(val release: UpdateRelease) : MetadataValidation
    data class Invalid(val reason: String) : MetadataValidation
}
