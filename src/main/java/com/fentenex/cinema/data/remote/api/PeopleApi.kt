/*
 * One Retrofit GET for a person by id, with appendToResponse sent as given so extra sections
 * arrive in the same answer.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.PersonDetailDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** TMDB person details. */
interface PeopleApi {
    @GET("person/{person_id}")
    suspend fun getDetail(
        @Path("person_id") personId: Int,
        @Query("append_to_response") appendToResponse: String,
    ): PersonDetailDto
}
