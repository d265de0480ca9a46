/*
 * Routes values from different flows into the settings state, choosing the field by the kind given
 * at construction. Kind 0 replaces settings, 1 replaces status, and any other number treats the
 * value as a server URL. The value is cast to the expected type, so pairing a kind with the wrong
 * flow throws ClassCastException on the first emission.
 */
package app.settings

import netcheck.UrlUtils
import com.fentenex.cinema.domain.model.NetworkSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import netcheck.LockStatusEvent

class SettingsUpdateCollector(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val settings = value as NetworkSettings
                viewModel.settingsState.update { it.copy(settings = settings) }
            }

            1 -> {
                val status = value as LockStatusEvent
                viewModel.settingsState.update { it.copy(status = status) }
            }

            else -> {
                val url = value as String
                // serverIsCustom comes from primaryHost's current value rather than from the
                // emitted url.
                viewModel.settingsState.update {
                    it.copy(
                        serverUrl = url,
                        serverIsCustom = viewModel.endpoints.primaryHost.value != UrlUtils.normalize("https://app.media-host.example/"),
                    )
                }
            }
        }
    }
}
