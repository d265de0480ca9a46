package app.language

/** Loads the language, region and translation lists again (the retry after a failed load). */
data object PinSubmitted : UiEvent
