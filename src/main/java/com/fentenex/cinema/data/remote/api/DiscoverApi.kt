/*
 * Two Retrofit GET calls that build discover queries from optional filters. Retrofit leaves out
 * any query parameter whose value is null, so only the filters a caller sets reach the server.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.TvDto
import retrofit2.http.GET
import retrofit2.http.Query

/** TMDB discover: movies filtered by genre, year, rating and language. */
interface DiscoverApi {
    /**
     * genres is sent as one string, so the caller joins the ids itself. The two booleans default
     * to false and are always sent.
     */
    @GET("discover/movie")
    suspend fun discoverMovies(
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("with_genres") genres: String? = null,
        @Query("primary_release_year") year: Int? = null,
        @Query("vote_average.gte") voteAverageGte: Float? = null,
        @Query("vote_count.gte") voteCountGte: Int? = null,
        @Query("with_original_language") language: String? = null,
        @Query("include_adult") includeAdult: Boolean = false,
        @Query("include_video") includeVideo: Boolean = false,
        @Query("region") region: String? = null,
    ): PagedResponseDto<MovieDto>

    /**
     * TV filters by first_air_date_year instead of primary_release_year and takes no video or
     * region filter.
     */
    @GET("discover/tv")
    suspend fun discoverTv(
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("with_genres") genres: String? = null,
        @Query("first_air_date_year") year: Int? = null,
        @Query("vote_average.gte") voteAverageGte: Float? = null,
        @Query("vote_count.gte") voteCountGte: Int? = null,
        @Query("with_original_language") language: String? = null,
        @Query("include_adult") includeAdult: Boolean = false,
    ): PagedResponseDto<TvDto>
}
