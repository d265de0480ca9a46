package app.search

import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.WatchlistItem

/** The watchlist entry for a title, added now. */
fun Media.toWatchlistItem(): WatchlistItem = WatchlistItem(
    id = id,
    mediaType = mediaType,
    title = title,
    posterPath = posterPath,
    backdropPath = backdropPath,
    overview = overview,
    releaseDate = releaseDate,
    voteAverage = voteAverage,
    genreIds = genreIds,
    addedAt = System.currentTimeMillis(),
)
