package com.fentenex.cinema.domain.model

/** One image (poster, backdrop, logo, still or profile) of a title or person. */
data class ImageAsset(
    val filePath: String,
    val width: Int,
    val height: Int,
    val aspectRatio: Double,
    val language: String?,
    val voteAverage: Double,
)
