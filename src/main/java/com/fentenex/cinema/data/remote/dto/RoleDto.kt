/*
 * A credit's role through Gson: nullable credit id and character, with episodeCount defaulting to
 * zero.
 */
package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RoleDto(
    @SerializedName("credit_id") val creditId: String? = null,
    @SerializedName("character") val character: String? = null,
    @SerializedName("episode_count") val episodeCount: Int = 0
)
