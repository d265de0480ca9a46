package app.audio

/** An action sent from the audio settings screen to its view model. */
interface SettingsAction
