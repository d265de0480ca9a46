package app.catalog

/** Marks a settings source whose section flows are observed by the screens. */
interface SettingsObserver
