/*
 * Forwards settings transforms to the repository. update goes to updatePlayback.
 * updatePlaybackSettings takes a NetworkSettings transform instead and goes to updateNetwork, so
 * it changes network settings, not playback.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.NetworkSettings
import com.fentenex.cinema.domain.model.PlaybackSettings

class UpdatePlaybackSettingsUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (PlaybackSettings) -> PlaybackSettings) {
        repository.updatePlayback(transform)
    }

    /** The network settings screen's writes (Wi-Fi only, data saver, image quality, ...). */
    suspend fun updatePlaybackSettings(transform: (NetworkSettings) -> NetworkSettings) {
        repository.updateNetwork(transform)
    }

}
