package app.settings3

/**
 * A change asked of AppearanceViewModel: theme, accent, poster density or one of the toggles.
 */
interface SettingsAction
