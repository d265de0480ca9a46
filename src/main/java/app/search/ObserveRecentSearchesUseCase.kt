package app.search

import app.repository.MediaRepository

/**
 * Wraps a MediaRepository; it declares no operations of its own.
 */
class ObserveRecentSearchesUseCase(
    private val repository: MediaRepository
)
