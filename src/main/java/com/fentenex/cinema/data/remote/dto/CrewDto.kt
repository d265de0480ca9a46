package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A crew credit; aggregate credits give jobs[] instead of job. */
data class CrewDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("job") val job: String? = null,
    @SerializedName("jobs") val jobs: List<JobDto>? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("credit_id") val creditId: String? = null,
)
