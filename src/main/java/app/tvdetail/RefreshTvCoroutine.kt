/*
 * A suspend function object that, when run in a coroutine, asks the view model to refresh its
 * binge queue.
 */
package app.tvdetail

import kotlinx.coroutines.CoroutineScope

internal class RefreshTvCoroutine(val viewModel: TvDetailViewModel) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  viewModel.refreshBingeQueue()
 }
}
