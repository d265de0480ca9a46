package app.search

import app.repository.CatalogRepository

/**
 * Wraps a CatalogRepository; it declares no operations of its own.
 */
class ObserveSettingsUseCase(
    private val repository: CatalogRepository
)
