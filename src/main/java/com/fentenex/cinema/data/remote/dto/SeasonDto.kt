package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A season as listed in a TV detail answer. */
data class SeasonDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("episode_count") val episodeCount: Int = 0,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
)
