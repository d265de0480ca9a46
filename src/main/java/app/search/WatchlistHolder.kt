package app.search

import repository.DownloadRepositoryHolder

/**
 * Holds a download repository holder under the watchlist name.
 */
class WatchlistHolder(val repository: DownloadRepositoryHolder)
