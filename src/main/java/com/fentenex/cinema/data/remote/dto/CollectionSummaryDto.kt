package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The collection a movie belongs to. */
data class CollectionSummaryDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
)
