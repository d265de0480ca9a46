package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One job of an aggregate crew credit. */
data class JobDto(
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("job") val job: String? = null,
    @SerializedName("episode_count") val episodeCount: Int = 0,
)
