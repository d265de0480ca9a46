/*
 * Seeds the screen state from the first settings emission, then keeps copying each later emission
 * into the state.
 */
package app.parental

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun ParentalLockSync(viewModel: ParentalControlsViewModel) {
    val settings = viewModel.observeParental.observeSettings().first()
    // Locked only when all three flags are true.
    val locked = settings.enabled && settings.hasPin && settings.requirePinForSettings
    viewModel._uiState.update {
        it.copy(
            settings = settings,
            unlocked = !locked,
            pinDialog = if (locked) PinDialogMode.UNLOCK else null
        )
    }
    // Suspends for as long as the flow emits, and leaves unlocked and pinDialog as they are.
    viewModel.observeParental.observeSettings().collect { latest -> viewModel._uiState.update {
            value -> value.copy(settings = latest)
    } }
}
