package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One page of a TMDB list answer; an absent "results" key reads as an empty list. */
data class PagedResponseDto<T>(
    @SerializedName("page") val page: Int = 1,
    @SerializedName("results") val results: List<T> = emptyList(),
    @SerializedName("total_pages") val totalPages: Int = 0,
    @SerializedName("total_results") val totalResults: Int = 0,
)
