/*
 * One release entry read through Gson; certification, date and note stay nullable strings, and
 * type defaults to zero.
 */
package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ReleaseDateDto(
    @SerializedName("certification") val certification: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("note") val note: String? = null
)
