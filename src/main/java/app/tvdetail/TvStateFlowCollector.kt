package app.tvdetail

import kotlinx.coroutines.CoroutineScope

internal class TvStateFlowCollector(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val state = viewModel.networkMonitor.reachable
  val collector = TvDetailStateCollector(viewModel, 3)
  // A state flow never completes, so this runs until the scope is cancelled
  state.collect(collector)
 }
}
