package app.queue

import binge.BingeEntry

/** A binge-queue entry under the argument names the TV detail pieces give it. */
fun EpisodeProgressInput(
    showId: Int,
    seasonNumber: Int,
    episodeNumber: Int,
    showTitle: String,
    episodeTitle: String,
    posterPath: String?,
    completedAtMillis: Long,
): BingeEntry = BingeEntry(showId, seasonNumber, episodeNumber, showTitle, episodeTitle, posterPath, completedAtMillis)
