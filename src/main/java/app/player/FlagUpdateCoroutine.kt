/*
 * Runs the network monitor's check and stores its result as probeResult.
 */
package app.player

internal class FlagUpdateCoroutine(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        val probe = viewModel.networkMonitor.check()
        viewModel.probeResult = probe
    }
}
