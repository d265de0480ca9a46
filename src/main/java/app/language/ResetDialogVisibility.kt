package app.language

/**
 * The tab shown on the language screen: content language or region.
 */
enum class ResetDialogVisibility { CONTENT, REGION }
