package app.search

import domain.DownloadRepositoryHolder

/**
 * Carries the download repository; this class declares no operations.
 */
class PauseDownloadUseCase(val repository: DownloadRepositoryHolder) {}
