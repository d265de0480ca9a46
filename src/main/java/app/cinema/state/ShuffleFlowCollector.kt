/*
 * Never returns normally, because network state is a shared flow; it is collected with tag 7.
 */
package app.cinema.state

import netcheck.NetworkMonitor

suspend fun ShuffleFlowCollector(source: NetworkMonitor, viewModel: LibraryViewModel): Nothing {
    source.state.collect(StateUpdateCollector(viewModel, 7))
}
