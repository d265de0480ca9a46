/*
 * Runs the new-episode check as a WorkManager coroutine job, using the checker passed in at
 * construction.
 */
package com.fentenex.cinema.data.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import episodes.NewEpisodeChecker

/** The periodic "scena_new_episode_check" work (NewEpisodeScheduler): runs the new-episode check. */
class NewEpisodeWorker(
    context: Context,
    params: WorkerParameters,
    private val checker: NewEpisodeChecker,
) : CoroutineWorker(context, params) {
    /**
     * Only IOException becomes a retry; any other exception is not caught here and leaves doWork.
     */
    override suspend fun doWork(): Result = try {
        checker.check()
        Result.success()
    } catch (e: java.io.IOException) {
        // A network failure is tried again at the next backoff rather than waiting 12 hours.
        Result.retry()
    }
}
