/*
 * Result of one download call: a hash-checked file with its hash, a failure reason, or
 * cancellation.
 */
package com.fentenex.cinema.data.update

import java.io.File

sealed interface DownloadOutcome {
    data class Completed(val file: File, val sha256: String) : DownloadOutcome
    data class Failed(val reason: FailureReason) : DownloadOutcome
    data object Cancelled : DownloadOutcome
}
