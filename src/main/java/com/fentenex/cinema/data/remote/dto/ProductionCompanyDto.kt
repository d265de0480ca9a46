package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A production company. */
data class ProductionCompanyDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo_path") val logoPath: String? = null,
    @SerializedName("origin_country") val originCountry: String? = null,
)
