package com.fentenex.cinema.domain.model

/**
 * Plain value holder; every field except episodeCount is required by the constructor.
 */
data class CastMember(
    val id: Int,
    val name: String,
    val character: String,
    val profilePath: String?,
    val order: Int,
    val knownForDepartment: String,
    val gender: Int,
    /** Number of episodes this person appears in, or null when unknown. */
    val episodeCount: Int? = null,
)
