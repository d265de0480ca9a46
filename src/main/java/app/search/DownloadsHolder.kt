package app.search

import repository.DownloadRepositoryHolder

/**
 * Holds the download repository for callers that read it directly.
 */
class DownloadsHolder(val repository: DownloadRepositoryHolder)
