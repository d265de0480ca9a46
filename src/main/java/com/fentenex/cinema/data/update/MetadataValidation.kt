package com.fentenex.cinema.data.update

import d3.ReleaseInfo

/**
 * Invalid carries a readable reason string, not a FailureReason.
 */
sealed interface MetadataValidation {
    data class Valid(val release: ReleaseInfo) : MetadataValidation
    data class Invalid(val reason: String) : MetadataValidation
}
