package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A keyword. */
data class KeywordDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
)
