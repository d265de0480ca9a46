package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A cast credit; aggregate credits give roles[] and total_episode_count instead of character. */
data class CastDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("character") val character: String? = null,
    @SerializedName("roles") val roles: List<RoleDto>? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("total_episode_count") val totalEpisodeCount: Int? = null,
    @SerializedName("credit_id") val creditId: String? = null,
)
