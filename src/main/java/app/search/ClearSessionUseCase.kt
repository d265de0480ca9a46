package app.search

import app.repository.DownloadRepositoryHolder

/**
 * Wraps a DownloadRepositoryHolder; it declares no operations of its own.
 */
class ClearSessionUseCase(private val repository: DownloadRepositoryHolder)
