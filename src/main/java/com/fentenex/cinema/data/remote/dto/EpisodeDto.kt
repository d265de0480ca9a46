package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** An episode, listed in a season or answered by tv/{id}/season/{s}/episode/{e}. */
data class EpisodeDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("show_id") val showId: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("episode_number") val episodeNumber: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("still_path") val stillPath: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("runtime") val runtime: Int? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
    @SerializedName("vote_count") val voteCount: Int = 0,
    @SerializedName("production_code") val productionCode: String? = null,
    @SerializedName("episode_type") val episodeType: String? = null,
    @SerializedName("guest_stars") val guestStars: List<CastDto>? = null,
    @SerializedName("crew") val crew: List<CrewDto>? = null,
    @SerializedName("credits") val credits: CreditsDto? = null,
    @SerializedName("videos") val videos: VideosDto? = null,
    @SerializedName("images") val images: ImagesDto? = null,
)
