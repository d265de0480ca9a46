/*
 * Carries a collection's id, name and optional image paths, without its overview or parts.
 */
package com.fentenex.cinema.domain.model

data class CollectionSummary(
    val id: Int,
    val name: String,
    val posterPath: String?,
    val backdropPath: String?
)
