package app.usecase

import app.catalog.DownloadRepositoryImpl

/** Empties the app's cache folders; returns the bytes freed. */
class ClearCacheUseCase(private val repository: DownloadRepositoryImpl) {
    suspend operator fun invoke(): Long = repository.clearCache()
}
