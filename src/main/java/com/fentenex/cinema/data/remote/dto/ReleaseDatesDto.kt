/*
 * Top-level release-dates payload holding per-country groups under "results", empty by default.
 */
package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ReleaseDatesDto(
    @SerializedName("results") val results: List<ReleaseDateCountryDto> = emptyList()
)
