package com.fentenex.cinema.domain.model

/**
 * An episode with its videos, still images and guest stars.
 */
data class EpisodeDetail(
    val episode: Episode,
    val videos: List<Video>,
    val stills: List<ImageAsset>,
    val guestStars: List<CastMember>,
)
