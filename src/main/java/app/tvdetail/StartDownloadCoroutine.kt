package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.withOption
import kotlinx.coroutines.CoroutineScope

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
   2131755360
  } else {
   when (e1.message) {
    "already_downloaded" -> 2131755320
    "already_queued" -> 2131755321
    "Not enough storage" -> 2131755397
    else -> 2131755335
   }
  }
  // send suspends when the channel buffer is full, so the message waits instead of being dropped.
  viewModel.eventChannel.send(ShowMessage(i))
 }
}
