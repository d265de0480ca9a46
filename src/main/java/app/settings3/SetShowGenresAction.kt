package app.settings3

/**
 * Turns the genre names on list items on or off.
 */
data class SetShowGenresAction(val enabled: Boolean) : SettingsAction
