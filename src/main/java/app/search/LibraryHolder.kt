package app.search

import repository.DownloadRepositoryHolder

/**
 * Holds the download repository holder.
 */
class LibraryHolder(val repository: DownloadRepositoryHolder)
