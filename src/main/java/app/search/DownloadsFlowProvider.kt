/*
 * Invoking it returns the settings repository's appearance value unchanged.
 */
package app.search

import app.repository.SettingsRepository

class DownloadsFlowProvider(private val repository: SettingsRepository) {
    operator fun invoke() = repository.appearance

}
