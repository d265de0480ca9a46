/*
 * Schedules and cancels one-off background downloads through WorkManager, keyed by the download
 * id. enqueueDownload puts the id into the input data for DownloadWorker and enqueues the request
 * under the unique name download_<id>. cancelDownload cancels by that same name, so both methods
 * must build it the same way.
 */
package app.download

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fentenex.cinema.data.download.DownloadWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

class DownloadScheduler(val appContext: Context) {
    fun enqueueDownload(downloadId: String, wifiOnly: Boolean): UUID {
        // When wifiOnly is true the request needs an UNMETERED network; otherwise any connected
        // network will do. In both cases it also needs storage that is not low.
        val constraints =
                Constraints.Builder()
                        .setRequiredNetworkType(
                                if (wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED
                        )
                        .setRequiresStorageNotLow(true)
                        .build()

        // With exponential backoff from 15 s, retries wait about 15 s, then 30 s, then 60 s.
        val request =
                OneTimeWorkRequestBuilder<DownloadWorker>()
                        .setInputData(workDataOf("download_id" to downloadId))
                        .setConstraints(constraints)
                        .addTag("scena_download")
                        .addTag("download_id_$downloadId")
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build()

        // REPLACE cancels any request still queued or running under the same name. Calling this
        // twice for id 42 therefore leaves one job, download_42.
        WorkManager.getInstance(appContext)
                .enqueueUniqueWork("download_$downloadId", ExistingWorkPolicy.REPLACE, request)

        return request.id
    }

    fun cancelDownload(downloadId: String) {
        WorkManager.getInstance(appContext).cancelUniqueWork("download_$downloadId")
    }
}
