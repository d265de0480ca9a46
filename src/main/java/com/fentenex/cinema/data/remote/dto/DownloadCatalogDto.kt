package com.fentenex.cinema.data.remote.dto

import com.google.gson.JsonElement

/** The download part of a backend answer. Each list may come as an array, one object or a bare string, so it is kept as raw JSON and read by CatalogSource.parseFiles. */
data class DownloadCatalogDto(
    val all: JsonElement? = null,
    val mp4: JsonElement? = null,
    val mkv: JsonElement? = null,
    val unconfirmed: JsonElement? = null,
    val error: String? = null,
)
