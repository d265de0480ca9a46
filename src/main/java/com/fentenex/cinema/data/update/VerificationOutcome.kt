package com.fentenex.cinema.data.update

/**
 * Outcome of the downloaded-artifact verification pipeline. Carries the reason on
 * rejection so the UI can surface why verification failed.
 */
sealed interface VerificationOutcome {

    /** All gates passed. */
    data object Verified : VerificationOutcome

    /**
     * A gate failed.
     *
     * @param reason which invariant broke.
     */
    data class Rejected(val reason: FailureReason) : VerificationOutcome
}
