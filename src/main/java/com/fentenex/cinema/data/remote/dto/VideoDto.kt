package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A trailer, teaser or clip. */
data class VideoDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("official") val official: Boolean = false,
    @SerializedName("published_at") val publishedAt: String? = null,
    @SerializedName("size") val size: Int = 0,
)
