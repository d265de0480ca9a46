/*
 * When invoked, collects observeIsInWatchlist for the route's TV id with type TV, passing each
 * emission to TvDetailStateCollector with selector 0 until cancelled.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.CoroutineScope

internal class TvItemsFlowCollector(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val flow = viewModel.observeIsInWatchlist(viewModel.route.tvId, MediaType.TV)
  val collector = TvDetailStateCollector(viewModel, 0)
  flow.collect(collector)
 }
}
