/*
 * Retrofit GET calls that run a text search for movies, shows, people or all kinds at once. Each
 * is paged and decodes into a PagedResponseDto of the matching item type.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.MultiSearchItemDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.PersonDto
import com.fentenex.cinema.data.remote.dto.TvDto
import retrofit2.http.GET
import retrofit2.http.Query

/** TMDB search by text. */
interface SearchApi {
    /**
     * includeAdult has no default and is always sent. year and primaryReleaseYear are separate
     * filters, each left out when null.
     */
    @GET("search/movie")
    suspend fun searchMovies(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("include_adult") includeAdult: Boolean,
        @Query("region") region: String? = null,
        @Query("year") year: Int? = null,
        @Query("primary_release_year") primaryReleaseYear: Int? = null,
    ): PagedResponseDto<MovieDto>

    /**
     * Shows take only the first-air-year filter.
     */
    @GET("search/tv")
    suspend fun searchTv(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("include_adult") includeAdult: Boolean,
        @Query("first_air_date_year") firstAirDateYear: Int? = null,
    ): PagedResponseDto<TvDto>

    /**
     * Multi search mixes kinds in one page, so its items decode as MultiSearchItemDto.
     */
    @GET("search/multi")
    suspend fun searchMulti(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("include_adult") includeAdult: Boolean,
    ): PagedResponseDto<MultiSearchItemDto>

    @GET("search/person")
    suspend fun searchPeople(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("include_adult") includeAdult: Boolean,
    ): PagedResponseDto<PersonDto>
}
