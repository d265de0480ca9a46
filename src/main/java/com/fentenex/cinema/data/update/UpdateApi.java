/*
 * Retrofit service whose metadata call fetches update/android.json, resolved against the client's
 * base URL, as a Response wrapping UpdateMetadataDto.
 */
package com.fentenex.cinema.data.update;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface UpdateApi {
    @GET("update/android.json")
    Object metadata(Continuation<? super Response<UpdateMetadataDto>> $completion);
}
