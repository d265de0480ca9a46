package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** An entry of configuration/countries. */
data class CountryDto(
    @SerializedName("iso_3166_1") val iso: String? = null,
    @SerializedName("english_name") val englishName: String? = null,
    @SerializedName("native_name") val nativeName: String? = null,
)
