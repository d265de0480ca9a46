package app.search

import app.catalog.DownloadRepositoryImpl as DownloadRepositoryHolder

/**
 * Holds the concrete download repository for callers; defines no own behaviour.
 */
class LibraryHolder(val repository: DownloadRepositoryHolder)
