package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A spoken language of a title. */
data class SpokenLanguageDto(
    @SerializedName("iso_639_1") val iso: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("english_name") val englishName: String? = null,
)
