package com.fentenex.cinema.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The answer of person/{id} with its appended parts. */
data class PersonDetailDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("biography") val biography: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("deathday") val deathday: String? = null,
    @SerializedName("place_of_birth") val placeOfBirth: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("popularity") val popularity: Double = 0.0,
    @SerializedName("also_known_as") val alsoKnownAs: List<String>? = null,
    @SerializedName("homepage") val homepage: String? = null,
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("external_ids") val externalIds: ExternalIdsDto? = null,
    @SerializedName("combined_credits") val combinedCredits: CombinedCreditsDto? = null,
    @SerializedName("images") val images: ImagesDto? = null,
)
