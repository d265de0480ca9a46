package com.fentenex.cinema.domain.model

/** A catalogue genre. */
data class Genre(
    val id: Int,
    val name: String,
)
