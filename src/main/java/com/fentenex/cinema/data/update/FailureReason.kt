/*
 * Lists the causes an update check, download or verification can end with; UpdateState.Failed
 * carries one of them.
 */
package com.fentenex.cinema.data.update

/** Why a check, download or verification of an update failed. */
enum class FailureReason {
    CHECK_NETWORK,
    CHECK_UNAVAILABLE,
    BAD_METADATA,
    STORAGE,
    DOWNLOAD_NETWORK,
    DOWNLOAD_HTTP,
    HASH_MISMATCH,
    APK_INVALID,
    PACKAGE_MISMATCH,
    VERSION_REJECTED,
    SIGNATURE_MISMATCH,
}
