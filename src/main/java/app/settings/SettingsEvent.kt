package app.settings

/**
 * What the network and download settings screen asks of its view model.
 */
interface SettingsEvent
