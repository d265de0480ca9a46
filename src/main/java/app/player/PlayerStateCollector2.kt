/*
 * Sends the boolean state flow's values to a PlayerStateCollector for the view model.
 */
package app.player

import kotlinx.coroutines.flow.StateFlow

suspend fun collect(
	state: StateFlow<Boolean>,
	sharedModel: PlayerViewModel,
) {
		state
			.collect(PlayerStateCollector(playerModel = sharedModel))
	}
