package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Keywords appended to a detail answer: movies list them under "keywords", shows under "results". */
data class KeywordsDto(
    @SerializedName("keywords") val keywords: List<KeywordDto>? = null,
    @SerializedName("results") val results: List<KeywordDto>? = null,
)
