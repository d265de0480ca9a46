package app.search

import app.repository.DownloadRepositoryHolder

/**
 * Wraps a DownloadRepositoryHolder; it declares no operations of its own.
 */
class UpdateAccountUseCase(private val repository: DownloadRepositoryHolder)
