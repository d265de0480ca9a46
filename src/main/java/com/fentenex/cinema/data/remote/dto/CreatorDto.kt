package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A creator of a TV show. */
data class CreatorDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
)
