/*
 * When invoked, collects observeDownloadsForMedia for the route's TV id with type TV, passing each
 * emission to TvDetailStateCollector with selector 2 until cancelled.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.CoroutineScope

internal class TvHistoryFlowCollector(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val flow = viewModel.observeDownloadsForMedia(viewModel.route.tvId, MediaType.TV)
  val collector = TvDetailStateCollector(viewModel, 2)
  flow.collect(collector)
 }
}
