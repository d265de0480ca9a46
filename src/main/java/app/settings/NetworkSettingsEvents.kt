package app.settings

import com.fentenex.cinema.domain.model.ImageQualitySetting

// The network settings screen's events that the first commit names but defines nowhere; the
// handler (settingsEventHandler) gives each its meaning.

/** Picks the image quality. */
data class SetImageQuality(val quality: ImageQualitySetting) : SettingsEvent

/** Picks the language (the handler has no branch for it). */
data class SetLanguage(val code: String) : SettingsEvent

/** The text of the server URL shown while it is edited. */
data class ServerUrlUpdatedEvent(val url: String) : SettingsEvent

/** The server URL the user entered, checked and stored when valid. */
data class ServerUrlSubmittedEvent(val raw: String) : SettingsEvent

/** Clears the cache (the handler's branch empties the cache directories). */
data object ResetServerUrlEvent : SettingsEvent

/** Opens the server URL dialog. */
data object ShowServerDialogEvent : SettingsEvent

/** Closes the server URL dialog. */
data object DismissServerDialogEvent : SettingsEvent

/** Goes back to the built-in server. */
data object RestoreDefaultServerEvent : SettingsEvent

/** Runs the network check against the server hosts. */
data object SaveSettingsEvent : SettingsEvent

/** A message or a finished cache clear waits to be shown once (SettingsStateCollector). */
val NetworkSettingsUiState.showMessage: Boolean get() = message != null || cacheCleared
