/*
 * Settings action carrying a language code, which SettingsUpdater kind 0 copies into
 * AudioSettings.language.
 */
package app.audio

internal data class SetLanguage(val code: String) : SettingsAction
