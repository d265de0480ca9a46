package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The images appended to a detail answer. */
data class ImagesDto(
    @SerializedName("backdrops") val backdrops: List<ImageDto>? = null,
    @SerializedName("posters") val posters: List<ImageDto>? = null,
    @SerializedName("logos") val logos: List<ImageDto>? = null,
    @SerializedName("stills") val stills: List<ImageDto>? = null,
    @SerializedName("profiles") val profiles: List<ImageDto>? = null,
)
