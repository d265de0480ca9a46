package app.parental

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private suspend fun ParentalLockSync(viewModel: ParentalViewModel) {
    val settings = viewModel.settingsSource.observeSettings().first()
    val locked = settings.enabled && settings.hasPin && settings.requirePinForSettings
    viewModel.uiState.update {
        it.copy(
            parentalSettings = settings,
            locked = !locked,
            pendingRequest = if (locked) ResetSettingsRequest.UNLOCK else null
        )
    }
    viewModel.settingsSource.observeSettings().collect { latest -> viewModel.uiState.update {
            value -> value.copy(parentalSettings = latest)
    } }
}
