package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The combined credits appended to a person answer. */
data class CombinedCreditsDto(
    @SerializedName("cast") val cast: List<PersonCreditDto>? = null,
    @SerializedName("crew") val crew: List<PersonCreditDto>? = null,
)
