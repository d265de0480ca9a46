/*
 * Checks the submitted PIN's length, then either flags pinError or stores a hash of it. On success
 * it also closes the dialog and sends a message event followed by a back-navigation event.
 */
package app.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Stores the hashed PIN, or flags an error when it is shorter than 4 characters.
 */
class SubmitPinTask(
    private val event: PinEvent,
    private val viewModel: LockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The event must be a PinSubmitted or this cast throws.
        val pin = (event as PinSubmitted).pin
        // A 3-character PIN such as "123" stops here with nothing stored and the dialog left open;
        // length 4 or more passes.
        if (pin.length < 4) {
            viewModel.state.update { it.copy(pinError = true) }
            return
        }
        val hashed = viewModel.hashPin(pin)
        viewModel.setExtra.set("app_lock_pin", hashed)
        viewModel.state.update { it.copy(hasPin = true, showPinDialog = false, pinError = false) }
        viewModel.events.send(ShowMessageContent())
        viewModel.events.send(NavigateBack)
    }
}
