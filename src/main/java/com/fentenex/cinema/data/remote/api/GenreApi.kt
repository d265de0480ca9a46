/*
 * Two Retrofit GET calls with no parameters, each decoding one genre list wrapper.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.GenreListDto
import retrofit2.http.GET

/** TMDB genre lists. */
interface GenreApi {
    @GET("genre/movie/list")
    suspend fun getMovieGenres(): GenreListDto

    @GET("genre/tv/list")
    suspend fun getTvGenres(): GenreListDto
}
