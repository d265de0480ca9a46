/*
 * Retrofit GET calls for TV: four paged lists that take only a page, plus detail, season and
 * episode lookups addressed by ids in the path.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.EpisodeDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.SeasonDetailDto
import com.fentenex.cinema.data.remote.dto.TvDetailDto
import com.fentenex.cinema.data.remote.dto.TvDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB TV lists, show details, seasons and episodes. */
interface TvApi {
    /**
     * Unlike the movie lists, these take no region parameter.
     */
    @GET("tv/popular")
    suspend fun getPopular(@Query("page") page: Int): PagedResponseDto<TvDto>

    @GET("tv/top_rated")
    suspend fun getTopRated(@Query("page") page: Int): PagedResponseDto<TvDto>

    @GET("tv/on_the_air")
    suspend fun getOnTheAir(@Query("page") page: Int): PagedResponseDto<TvDto>

    @GET("tv/airing_today")
    suspend fun getAiringToday(@Query("page") page: Int): PagedResponseDto<TvDto>

    /**
     * appendToResponse and includeImageLanguage have no defaults, so callers always choose the
     * extra sections and image languages.
     */
    @GET("tv/{tv_id}")
    suspend fun getDetail(
        @Path("tv_id") tvId: Int,
        @Query("append_to_response") appendToResponse: String,
        @Query("include_image_language") includeImageLanguage: String,
    ): TvDetailDto

    /**
     * The season lookup needs both the show id and the season number; append is sent as given.
     */
    @GET("tv/{tv_id}/season/{season_number}")
    suspend fun getSeason(
        @Path("tv_id") tvId: Int,
        @Path("season_number") seasonNumber: Int,
        @Query("append_to_response") append: String,
    ): SeasonDetailDto

    /**
     * An episode is addressed by show, season and episode number together, not by an id of its
     * own.
     */
    @GET("tv/{tv_id}/season/{season_number}/episode/{episode_number}")
    suspend fun getEpisode(
        @Path("tv_id") tvId: Int,
        @Path("season_number") seasonNumber: Int,
        @Path("episode_number") episodeNumber: Int,
        @Query("append_to_response") append: String,
    ): EpisodeDto
}
