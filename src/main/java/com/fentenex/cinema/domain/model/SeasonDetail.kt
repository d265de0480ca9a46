/*
 * One TV season's details, plus values derived from its episodes.
 */
package com.fentenex.cinema.domain.model

data class SeasonDetail(
    val id: Int,
    val tvId: Int,
    val seasonNumber: Int,
    val name: String,
    val overview: String,
    val posterPath: String?,
    val airDate: String?,
    val voteAverage: Double,
    val episodes: List<Episode>,
    val cast: List<CastMember>,
    val crew: List<CrewMember>,
    val videos: List<Video>,
) {
    /**
     * Episodes with null runtime add zero, so unknown lengths shrink the total.
     */
    val totalRuntime: Int get() = episodes.sumOf { it.runtime ?: 0 }
    /**
     * First four characters of the air date; a missing date gives an empty string.
     */
    val year: String get() = airDate?.take(4) ?: ""
    val airedEpisodes: List<Episode> get() = episodes.filter { it.hasAired }
}
