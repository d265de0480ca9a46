/*
 * Holds a smaller person record with no biography, credits or images, only a knownFor list.
 */
package com.fentenex.cinema.domain.model

data class PersonSummary(
    val id: Int,
    val name: String,
    val profilePath: String?,
    val knownForDepartment: String,
    val popularity: Double,
    val knownFor: List<Media>,
)
