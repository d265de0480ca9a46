/*
 * When invoked, collects the observeSettings flow, which does not depend on the route, and passes
 * each emission to TvDetailStateCollector with selector 4.
 */
package app.tvdetail

import kotlinx.coroutines.CoroutineScope

internal class TvProgressFlowCollector(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val flow = viewModel.observeParental.observeSettings()
  val collector = TvDetailStateCollector(viewModel, 4)
  flow.collect(collector)
 }
}
