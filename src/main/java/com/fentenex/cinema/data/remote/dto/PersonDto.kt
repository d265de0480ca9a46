package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A person as listed in search/person. */
data class PersonDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("popularity") val popularity: Double = 0.0,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("known_for") val knownFor: List<MultiSearchItemDto>? = null,
)
