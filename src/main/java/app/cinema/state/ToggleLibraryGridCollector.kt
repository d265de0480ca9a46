/*
 * Flips the current grid mode, stores it as "true" or "false" under library_grid, then updates the
 * UI state.
 */
package app.cinema.state

import kotlinx.coroutines.flow.update

suspend fun ToggleLibraryGridCollector(viewModel: LibraryViewModel) {
    val gridMode = !viewModel.uiState.value.gridMode
    viewModel.settingsWriter.write("library_grid", gridMode.toString())
    viewModel.uiState.update { it.copy(gridMode = gridMode) }
}
