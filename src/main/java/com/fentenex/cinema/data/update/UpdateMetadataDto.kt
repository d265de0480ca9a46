package com.fentenex.cinema.data.update

import com.google.gson.annotations.SerializedName

/** The update manifest `update/android.json` as served; every field is checked by [UpdateMetadataValidator]. */
data class UpdateMetadataDto(
    @SerializedName("version_code") val versionCode: Int? = null,
    @SerializedName("version_name") val versionName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("sha256") val sha256: String? = null,
    @SerializedName("changelog") val changelog: String? = null,
)
