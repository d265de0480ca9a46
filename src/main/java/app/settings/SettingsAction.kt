package app.settings

/** The view model's name for the screen's events. */
typealias SettingsAction = SettingsEvent
