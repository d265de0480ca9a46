/*
 * When invoked, collects observeWatchHistoryForMedia for the route's TV id with type TV, handing
 * each emission to TvDetailStateCollector with selector 1 until the flow ends or the coroutine is
 * cancelled.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.CoroutineScope

internal class TvFavoritesFlowCollector(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val flow = viewModel.observeProgressForMedia.observeWatchHistoryForMedia(viewModel.route.tvId, MediaType.TV)
  val collector = TvDetailStateCollector(viewModel, 1)
  flow.collect(collector)
 }
}
