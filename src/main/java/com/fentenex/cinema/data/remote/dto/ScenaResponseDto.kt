/*
 * Unannotated response holder whose JSON keys must equal the property names; every field defaults
 * to null.
 */
package com.fentenex.cinema.data.remote.dto

data class ScenaResponseDto(
    val error: String? = null,
    val tmdbId: String? = null,
    val type: String? = null,
    val title: String? = null,
    val download: DownloadCatalogDto? = null,
    val stream: StreamCatalogDto? = null
)
