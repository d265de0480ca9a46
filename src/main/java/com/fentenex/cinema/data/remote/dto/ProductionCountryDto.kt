/*
 * Gson-mapped production country whose code and name are both nullable, defaulting to null.
 */
package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductionCountryDto(
    @SerializedName("iso_3166_1") val iso: String? = null,
    @SerializedName("name") val name: String? = null
)
