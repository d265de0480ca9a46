/*
 * Three Retrofit GET calls for trending lists, with the time window as a path segment and the page
 * as a query value.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.MultiSearchItemDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.TvDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB trending lists; the window is "day" or "week". */
interface TrendingApi {
    /**
     * timeWindow is put into the path, where Retrofit URL-encodes it as a single segment.
     */
    @GET("trending/tv/{time_window}")
    suspend fun getTrendingTv(@Path("time_window") timeWindow: String, @Query("page") page: Int): PagedResponseDto<TvDto>

    @GET("trending/movie/{time_window}")
    suspend fun getTrendingMovies(@Path("time_window") timeWindow: String, @Query("page") page: Int): PagedResponseDto<MovieDto>

    /**
     * The all-kinds list mixes media kinds, so its items decode as MultiSearchItemDto.
     */
    @GET("trending/all/{time_window}")
    suspend fun getTrendingAll(@Path("time_window") window: String, @Query("page") page: Int): PagedResponseDto<MultiSearchItemDto>
}
