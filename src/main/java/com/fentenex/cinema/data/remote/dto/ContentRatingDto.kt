package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The rating of a show in one country. */
data class ContentRatingDto(
    @SerializedName("iso_3166_1") val iso: String? = null,
    @SerializedName("rating") val rating: String? = null,
)
