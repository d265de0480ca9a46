package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The answer of collection/{id}. */
data class CollectionDetailDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("parts") val parts: List<MovieDto>? = null,
)
