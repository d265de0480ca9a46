/*
 * Enqueues a download for the request combined with the chosen option, then sends the view model a
 * ShowMessage event that reports either success or the matched failure.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.withOption
import kotlinx.coroutines.CoroutineScope
import com.fentenex.cinema.R

internal class StartDownloadCoroutine(
 val viewModel: TvDetailViewModel,
 val request: DownloadRequest,
 val option: DownloadOption,
) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
  val withOption = request.withOption(option)
  val d1 = viewModel.enqueueDownload(withOption)
  val e1 = d1.exceptionOrNull()
  // Pick the message shown for the enqueue result
  val i: Int = if (e1 == null) {
   R.string.download_started
  } else {
   // Matches the exception message exactly; a null or unlisted message such as "disk full" falls
   // through to download_failed.
   when (e1.message) {
    "already_downloaded" -> R.string.download_already
    "already_queued" -> R.string.download_already_queued
    "Not enough storage" -> R.string.download_not_enough_space
    else -> R.string.download_failed
   }
  }
  viewModel.eventChannel.send(ShowMessage(i))
 }
}
