package com.fentenex.cinema.domain.model

/** A keyword tagged on a movie or show. */
data class Keyword(
    val id: Int,
    val name: String,
)
