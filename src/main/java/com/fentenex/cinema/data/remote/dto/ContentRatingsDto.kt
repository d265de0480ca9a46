package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The content ratings appended to a TV detail answer. */
data class ContentRatingsDto(
    @SerializedName("results") val results: List<ContentRatingDto>? = null,
)
