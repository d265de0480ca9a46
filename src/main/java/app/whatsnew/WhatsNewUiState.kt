/*
 * Snapshot of the what's-new screen shown to the UI.
 */
package app.whatsnew

data class WhatsNewUiState(val current: ReleaseNotes?, val previous: List<ReleaseNotes>, val isFirstView: Boolean)
