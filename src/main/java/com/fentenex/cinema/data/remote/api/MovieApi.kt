/*
 * Retrofit GET calls for movie data: four paged lists sharing one shape, a detail call and a
 * collection call. All of them suspend and decode straight into DTOs.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.CollectionDetailDto
import com.fentenex.cinema.data.remote.dto.MovieDetailDto
import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB movie lists, details and collections. */
interface MovieApi {
    /**
     * A null region is dropped from the query, so the list is then requested without a region
     * filter.
     */
    @GET("movie/popular")
    suspend fun getPopular(@Query("page") page: Int, @Query("region") region: String? = null): PagedResponseDto<MovieDto>

    @GET("movie/now_playing")
    suspend fun getNowPlaying(@Query("page") page: Int, @Query("region") region: String? = null): PagedResponseDto<MovieDto>

    @GET("movie/top_rated")
    suspend fun getTopRated(@Query("page") page: Int, @Query("region") region: String? = null): PagedResponseDto<MovieDto>

    @GET("movie/upcoming")
    suspend fun getUpcoming(@Query("page") page: Int, @Query("region") region: String? = null): PagedResponseDto<MovieDto>

    /**
     * Neither query value has a default, so every caller picks what to append and which image
     * languages to include.
     */
    @GET("movie/{movie_id}")
    suspend fun getDetail(
        @Path("movie_id") movieId: Int,
        @Query("append_to_response") appendToResponse: String,
        @Query("include_image_language") includeImageLanguage: String,
    ): MovieDetailDto

    @GET("collection/{collection_id}")
    suspend fun getCollection(@Path("collection_id") collectionId: Int): CollectionDetailDto
}
