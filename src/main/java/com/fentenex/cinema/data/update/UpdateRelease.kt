package com.fentenex.cinema.data.update

/** A release offered by the update manifest, after validation. */
data class UpdateRelease(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val sizeBytes: Long,
    val sha256: String,
    val changelog: String = "",
)
