/*
 * Season-state transform that clears the error and forces expanded true when offlineOnly,
 * otherwise keeping its current value.
 */
package app.tvdetail

internal class TvDetailStateUpdater(
    private val offlineOnly: Boolean,
) : (SeasonUiState) -> SeasonUiState {
    override fun invoke(state: SeasonUiState): SeasonUiState = state.copy(
        error = null,
        // Always expanded when offline-only.
        expanded = state.expanded || offlineOnly,
    )
}
