package app.cinema.state

import kotlinx.coroutines.flow.update

/**
 * Loads the stored grid flag; a value other than "true" turns grid mode off.
 */
suspend fun LoadGridSettingCollector(viewModel: LibraryViewModel) {
    val stored = viewModel.settingsReader.read("library_grid")
    // Grid mode stays on when no setting has been stored yet
    val gridMode = stored?.toBoolean() ?: true
    viewModel.uiState.update { it.copy(gridMode = gridMode) }
}
