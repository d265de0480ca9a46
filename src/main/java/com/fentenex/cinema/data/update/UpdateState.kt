/*
 * Defines the states the self-update flow moves through, from checking and downloading to
 * installing or failing. Every state from Available through Installing carries the UpdateRelease
 * it concerns, and Downloading adds byte counts for progress.
 */
package com.fentenex.cinema.data.update

/** The states of the self-update state machine held by [UpdateCoordinator]. */
sealed interface UpdateState {
    data object Idle : UpdateState
    data object Checking : UpdateState
    data object UpToDate : UpdateState
    data class Available(val release: UpdateRelease) : UpdateState
    data class Downloading(val release: UpdateRelease, val downloadedBytes: Long, val totalBytes: Long) : UpdateState
    data class ReadyToInstall(val release: UpdateRelease) : UpdateState
    data class Installing(val release: UpdateRelease) : UpdateState
    data class InstalledNotice(val versionName: String) : UpdateState
    /**
     * release is nullable, so a failure can be reported even when no release is known.
     */
    data class Failed(val release: UpdateRelease?, val reason: FailureReason) : UpdateState
}
