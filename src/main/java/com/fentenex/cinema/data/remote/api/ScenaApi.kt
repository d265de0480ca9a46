/*
 * Retrofit GET calls for the stream and download sources of a movie or an episode. Each is keyed
 * by the id as a string and, for TV, by season and episode in the path.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.ScenaResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The backend's stream and download catalogues, by TMDB id. Paths are relative, so they follow the
 * base URL that HostRewriteInterceptor puts in place.
 */
interface ScenaApi {
    /**
     * Each call returns Retrofit's Response, so non-2xx statuses come back to the caller to check
     * instead of being thrown.
     */
    @GET("api/stream/movie/{tmdb_id}")
    suspend fun movieStream(@Path("tmdb_id") tmdbId: String): Response<ScenaResponseDto>

    @GET("api/stream/tv/{tmdb_id}/{season}/{episode}")
    suspend fun tvStream(
        @Path("tmdb_id") tmdbId: String,
        @Path("season") season: Int,
        @Path("episode") episode: Int,
    ): Response<ScenaResponseDto>

    @GET("api/download/movie/{tmdb_id}")
    suspend fun movieDownload(@Path("tmdb_id") tmdbId: String): Response<ScenaResponseDto>

    @GET("api/download/tv/{tmdb_id}/{season}/{episode}")
    suspend fun tvDownload(
        @Path("tmdb_id") tmdbId: String,
        @Path("season") season: Int,
        @Path("episode") episode: Int,
    ): Response<ScenaResponseDto>
}
