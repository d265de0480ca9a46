package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Ids of a title or person on other sites. */
data class ExternalIdsDto(
    @SerializedName("imdb_id") val imdbId: String? = null,
)
