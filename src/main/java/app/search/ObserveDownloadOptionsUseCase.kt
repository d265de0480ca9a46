package app.search

import app.repository.TvRepository

/**
 * Wraps a TvRepository; it declares no operations of its own.
 */
class ObserveDownloadOptionsUseCase(
    private val repository: TvRepository
)
