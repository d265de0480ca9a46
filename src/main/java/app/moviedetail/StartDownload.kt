/*
 * Enqueues the request with the chosen option and reports the outcome as a one-shot message event.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.withOption

/** Enqueues a download of [option]. */
private suspend fun MovieDetailViewModel.startDownload(request: DownloadRequest, option: DownloadOption) {
    // Failures are matched on their exact message text, so any other or reworded message falls
    // back to download_failed; for example, "already_queued" gives download_already_queued.
    enqueueDownloadUseCase(request.withOption(option)).fold(
        onSuccess = {
            _events.send(MovieDetailEvent.ShowMessage(R.string.download_started))
        },
        onFailure = { e ->
            val msg = when (e.message) {
                "already_downloaded" -> R.string.download_already
                "already_queued" -> R.string.download_already_queued
                "Not enough storage" -> R.string.download_not_enough_space
                else -> R.string.download_failed
            }
            _events.send(MovieDetailEvent.ShowMessage(msg))
        },
    )
}
