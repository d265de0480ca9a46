/*
 * Groups one country's release-date entries under its ISO code; the list defaults to empty.
 */
package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ReleaseDateCountryDto(
    @SerializedName("iso_3166_1") val iso: String? = null,
    @SerializedName("release_dates") val releaseDates: List<ReleaseDateDto> = emptyList()
)
