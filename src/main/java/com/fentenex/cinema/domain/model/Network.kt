package com.fentenex.cinema.domain.model

/** A streaming/broadcast network a series airs on. */
data class Network(
    val id: Int,
    val name: String,
    val logoPath: String?,
    val originCountry: String,
)
