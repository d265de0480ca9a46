package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** An entry of configuration/languages. */
data class LanguageDto(
    @SerializedName("iso_639_1") val iso: String? = null,
    @SerializedName("english_name") val englishName: String? = null,
    @SerializedName("name") val name: String? = null,
)
