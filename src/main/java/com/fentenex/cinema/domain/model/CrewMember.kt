package com.fentenex.cinema.domain.model

/**
 * Represents a crew member (Director, Writer, Producer, etc.) in the domain layer.
 */
data class CrewMember(
    val id: Int,
    val name: String,
    val job: String,           // Specific job title (e.g., "Director", "Screenplay")
    val department: String,    // Department (e.g., "Directing", "Writing", "Production")
    val profilePath: String?,
    val gender: Int
)
