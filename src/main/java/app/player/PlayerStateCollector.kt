package app.player

import kotlinx.coroutines.flow.FlowCollector

/** Hands each picture-in-picture change of the activity to the player's view model. */
class PlayerStateCollector(private val playerModel: PlayerViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        playerModel.handleEvent(PipChangedEvent(value))
    }
}
