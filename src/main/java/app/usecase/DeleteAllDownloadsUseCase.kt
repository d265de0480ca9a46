package app.usecase

import app.catalog.DownloadRepositoryImpl

/** Cancels every download and removes the files and rows. */
class DeleteAllDownloadsUseCase(private val repository: DownloadRepositoryImpl) {
    suspend operator fun invoke() = repository.clearAllDownloads()
}
