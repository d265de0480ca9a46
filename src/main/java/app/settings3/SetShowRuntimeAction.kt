package app.settings3

/**
 * Turns the runtime on list items on or off.
 */
data class SetShowRuntimeAction(val enabled: Boolean) : SettingsAction
