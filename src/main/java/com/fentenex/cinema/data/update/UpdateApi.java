package com.fentenex.cinema.data.update;

import e4.c_2;

import retrofit2.Response;
import retrofit2.http.GET;

public interface UpdateApi {
    /**
     * The path is relative, so it resolves against the Retrofit base URL, presumably
     * UpdateConfig.baseUrl.
     */
    @GET("update/android.json")
    Object metadata(c_2<? super Response<UpdateMetadataDto>> $completion);
}
