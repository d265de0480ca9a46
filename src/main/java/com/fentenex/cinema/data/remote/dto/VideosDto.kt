package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The videos appended to a detail answer. */
data class VideosDto(
    @SerializedName("results") val results: List<VideoDto>? = null,
)
