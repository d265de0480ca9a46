package app.player

/** Sends an event to the view model's event channel. */
suspend fun PlayerViewModel.emitPlayerEvent() = _events.send(Vibrate)
