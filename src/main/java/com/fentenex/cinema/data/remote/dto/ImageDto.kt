package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One image of an images answer. */
data class ImageDto(
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("aspect_ratio") val aspectRatio: Double = 0.0,
    @SerializedName("iso_639_1") val language: String? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
)
