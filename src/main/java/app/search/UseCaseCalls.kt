/*
 * Gives each listed holder type an invoke operator so callers can write holder(args). Each one
 * forwards its arguments unchanged to the holder's named method or repository.
 */
package app.search

/** The call form the view models use for the first commit's use cases. */
suspend operator fun WatchHistoryCleaner.invoke(key: String) = deleteHistory(key)

operator fun WatchlistSource.invoke() = watchlist()

suspend operator fun PopularMoviesLoader.invoke(page: Int = 1) = loadPopular(page)

suspend operator fun GenreHolder.invoke(collectionId: Int) = repository.fetchCollection(collectionId)

suspend operator fun RangeLoader.invoke(mediaId: Int, seasonNumber: Int?, episodeNumber: Int?) = loadRange(mediaId, seasonNumber, episodeNumber)
