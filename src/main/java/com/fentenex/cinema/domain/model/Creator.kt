package com.fentenex.cinema.domain.model

/**
 * Represents a TV show creator in the domain layer.
 * This class has no role/character/job field.
 */
data class Creator(
    val id: Int,
    val name: String,
    val profilePath: String?
)
