/*
 * Holds a private settings repository and declares no methods.
 */
package app.search

import app.repository.SettingsRepository

class ObserveDownloadQueueUseCase(
    private val repository: SettingsRepository
)
