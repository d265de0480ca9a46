package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The answer of tv/{id}/season/{n}. */
data class SeasonDetailDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
    @SerializedName("episodes") val episodes: List<EpisodeDto>? = null,
    @SerializedName("credits") val credits: CreditsDto? = null,
    @SerializedName("videos") val videos: VideosDto? = null,
    @SerializedName("images") val images: ImagesDto? = null,
)
