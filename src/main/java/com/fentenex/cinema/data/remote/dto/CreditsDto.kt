package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Cast and crew appended to a detail answer. */
data class CreditsDto(
    @SerializedName("cast") val cast: List<CastDto>? = null,
    @SerializedName("crew") val crew: List<CrewDto>? = null,
    @SerializedName("guest_stars") val guestStars: List<CastDto>? = null,
)
