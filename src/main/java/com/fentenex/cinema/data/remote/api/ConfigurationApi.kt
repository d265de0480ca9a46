/*
 * Retrofit GET calls, each a suspend function that decodes the JSON array body into a list.
 * Primary translations come back as plain strings rather than DTOs.
 */
package com.fentenex.cinema.data.remote.api

import com.fentenex.cinema.data.remote.dto.CountryDto
import com.fentenex.cinema.data.remote.dto.LanguageDto
import retrofit2.http.GET

/** TMDB configuration: languages, translations and countries. */
interface ConfigurationApi {
    @GET("configuration/languages")
    suspend fun getLanguages(): List<LanguageDto>

    @GET("configuration/primary_translations")
    suspend fun getPrimaryTranslations(): List<String>

    @GET("configuration/countries")
    suspend fun getCountries(): List<CountryDto>
}
