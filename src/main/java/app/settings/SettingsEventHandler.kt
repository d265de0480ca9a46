/*
 * Applies one settings screen event to the view model. It either rewrites playback settings
 * through updateNetwork or updates settingsState atomically. Slow work such as clearing the cache,
 * measuring it and probing the network runs on the IO dispatcher. A busy flag is set before that
 * work and cleared after it in the same branch. Server address changes go to shared preferences
 * and to endpoints.baseUrl before the UI state is refreshed. Several branches leave a message
 * resource and its arguments in state for the screen to show.
 */
package app.settings

import netcheck.UrlUtils
import app.catalog.CacheCleanupLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import netcheck.probeSequence
import com.fentenex.cinema.R

suspend fun settingsEventHandler(event: SettingsEvent, viewModel: SettingsViewModel) {
    when (event) {
        is SetWifiOnlyDownloads -> viewModel.updateNetwork.updatePlaybackSettings {
            it.copy(wifiOnlyDownloads = event.enabled)
        }

        is SetWifiOnlyStreaming -> viewModel.updateNetwork.updatePlaybackSettings {
            it.copy(wifiOnlyStreaming = event.enabled)
        }

        is SetDataSaver -> viewModel.updateNetwork.updatePlaybackSettings {
            it.copy(dataSaver = event.enabled)
        }

        is ServerUrlUpdatedEvent -> viewModel.settingsState.update {
            it.copy(serverUrl = event.url)
        }

        is SetImageQuality -> viewModel.updateNetwork.updatePlaybackSettings {
            it.copy(imageQuality = event.quality)
        }

        is SetPreloadImages -> viewModel.updateNetwork.updatePlaybackSettings {
            it.copy(preloadImages = event.enabled)
        }

        is SetParallelDownloads -> viewModel.updateNetwork.updatePlaybackSettings {
            // Clamps the count to the range 1..4, so a request of 7 is stored as 4 and a request
            // of 0 as 1.
            it.copy(maxParallelDownloads = event.count.coerceIn(1, 4))
        }

        // Clears the cache, then measures it again so cacheBytes shows what remains;
        // isClearingCache stays true across both IO steps.
        ResetServerUrlEvent -> {
            viewModel.settingsState.update { it.copy(isClearingCache = true) }
            withContext(Dispatchers.IO) { CacheCleanupLambda(viewModel.clearCache.repository)() }
            val size = withContext(Dispatchers.IO) {
                viewModel.getCacheSize.repository.fileManager.getCacheSize()
            }
            viewModel.settingsState.update {
                it.copy(isClearingCache = false, cacheBytes = size, cacheCleared = true)
            }
        }

        ShowServerDialogEvent -> viewModel.settingsState.update {
            it.copy(showServerDialog = true, serverError = false)
        }

        DismissServerDialogEvent -> viewModel.settingsState.update {
            it.copy(showServerDialog = false, serverError = false)
        }

        // Resets the one-shot cacheCleared flag and the pending message together.
        DismissServerDialog.INSTANCE -> viewModel.settingsState.update {
            it.copy(cacheCleared = false, message = null, messageArgs = emptyList())
        }

        is ServerUrlSubmittedEvent -> {
            val endpoints = viewModel.endpoints
            // The address is normalized before validation, so the string that is checked, saved
            // and shown is the same cleaned one.
            val cleaned = UrlUtils.normalize(event.raw)
            val error = UrlUtils.validate(cleaned)
            // On a validation error nothing is persisted and the dialog stays open with
            // serverError set.
            if (error != null) {
                viewModel.settingsState.update { it.copy(serverError = true) }
            } else {
                // Persists the cleaned address under base_url, then sets the live baseUrl value.
                endpoints.prefs.edit().putString("base_url", cleaned).apply()
                endpoints.baseUrl.value = cleaned
                // serverIsCustom compares the current primary host value, not the submitted
                // string, with the normalized default address.
                viewModel.settingsState.update {
                    it.copy(
                        serverUrl = cleaned,
                        serverIsCustom = endpoints.primaryHost.value != UrlUtils.normalize("https://app.media-host.example/"),
                        showServerDialog = false,
                        serverError = false,
                        message = R.string.server_url_saved,
                        messageArgs = listOf(cleaned),
                    )
                }
            }
        }

        RestoreDefaultServerEvent -> {
            val endpoints = viewModel.endpoints
            // Removes the key instead of storing the default, so preferences keep no override.
            endpoints.prefs.edit().remove("base_url").apply()
            endpoints.baseUrl.value = UrlUtils.normalize("https://app.media-host.example/")
            viewModel.settingsState.update {
                it.copy(
                    serverUrl = endpoints.getBaseUrl(),
                    serverIsCustom = false,
                    showServerDialog = false,
                    serverError = false,
                    message = R.string.server_url_restored,
                    messageArgs = emptyList(),
                )
            }
        }

        SaveSettingsEvent -> {
            viewModel.settingsState.update { it.copy(isTesting = true) }
            // The probe runs on the IO dispatcher; isTesting is set before it and cleared in the
            // final update.
            val probe = withContext(Dispatchers.IO) { viewModel.networkMonitor.probeSequence() }
            // Branch order matters. A reachable probe that used a fallback reports the fallback
            // message, so reachable=true with usedFallback=true gives network_check_fallback. DNS
            // blocking is reported only when the host is unreachable.
            val message = when {
                probe.reachable && probe.usedFallback -> R.string.network_check_fallback
                probe.reachable -> R.string.network_check_ok
                probe.dnsBlocked -> R.string.network_check_dns_blocked
                else -> R.string.network_check_blocked
            }
            // The message argument is the probe host, or the probe detail when host is null;
            // serverUrl is read again from endpoints.
            viewModel.settingsState.update {
                it.copy(
                    isTesting = false,
                    serverUrl = viewModel.endpoints.getBaseUrl(),
                    message = message,
                    messageArgs = listOf(probe.host ?: probe.detail),
                )
            }
        }
    }
}
