package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The answer of movie/{id} with its appended parts. */
data class MovieDetailDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("original_title") val originalTitle: String? = null,
    @SerializedName("tagline") val tagline: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("runtime") val runtime: Int? = null,
    @SerializedName("vote_average") val voteAverage: Double = 0.0,
    @SerializedName("vote_count") val voteCount: Int = 0,
    @SerializedName("popularity") val popularity: Double = 0.0,
    @SerializedName("genres") val genres: List<GenreDto>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("budget") val budget: Long = 0L,
    @SerializedName("revenue") val revenue: Long = 0L,
    @SerializedName("original_language") val originalLanguage: String? = null,
    @SerializedName("spoken_languages") val spokenLanguages: List<SpokenLanguageDto>? = null,
    @SerializedName("production_companies") val productionCompanies: List<ProductionCompanyDto>? = null,
    @SerializedName("production_countries") val productionCountries: List<ProductionCountryDto>? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("external_ids") val externalIds: ExternalIdsDto? = null,
    @SerializedName("adult") val adult: Boolean = false,
    @SerializedName("release_dates") val releaseDates: ReleaseDatesDto? = null,
    @SerializedName("belongs_to_collection") val belongsToCollection: CollectionSummaryDto? = null,
    @SerializedName("credits") val credits: CreditsDto? = null,
    @SerializedName("videos") val videos: VideosDto? = null,
    @SerializedName("similar") val similar: PagedResponseDto<MovieDto>? = null,
    @SerializedName("recommendations") val recommendations: PagedResponseDto<MovieDto>? = null,
    @SerializedName("images") val images: ImagesDto? = null,
    @SerializedName("keywords") val keywords: KeywordsDto? = null,
)
