/*
 * Publicly exposes a download repository and declares no behaviour of its own.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

class UpdateAccountUseCase(val repository: DownloadRepositoryHolder)
