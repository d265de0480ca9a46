/*
 * Holds the download repository, imported under an alias, and declares no methods.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

class PauseAllUseCase(val repository: DownloadRepositoryHolder) {}
