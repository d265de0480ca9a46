package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The answer of genre/movie/list and genre/tv/list. */
data class GenreListDto(
    @SerializedName("genres") val genres: List<GenreDto> = emptyList(),
)
