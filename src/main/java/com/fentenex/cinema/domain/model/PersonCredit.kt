package com.fentenex.cinema.domain.model

/** A person's part in one movie or show, in front of or behind the camera. */
data class PersonCredit(
    val id: String,
    val media: Media,
    val character: String,
    val job: String,
    val department: String,
    val episodeCount: Int? = null,
)
