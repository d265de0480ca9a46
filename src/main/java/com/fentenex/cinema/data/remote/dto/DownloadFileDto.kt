package com.fentenex.cinema.data.remote.dto

/** One downloadable file of the backend, read from any of several key spellings. */
data class DownloadFileDto(
    val id: String? = null,
    val quality: String? = null,
    val size: String? = null,
    val sizeBytes: Long? = null,
    val language: String? = null,
    val filename: String? = null,
    val container: String? = null,
    val url: String? = null,
    val verified: Boolean? = null,
    val checked: String? = null,
)
