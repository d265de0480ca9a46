/*
 * Marks the resumed rows with the current time first and only then runs the requeue job, so that
 * job finds them already queued.
 */
package app.catalog

/** Resume-all of the downloads screen: paused, failed and Wi-Fi-waiting rows go back to the queue, then every queued row gets its work again. */
class ResumeAllDownloadsContinuation(
    private val manager: DownloadRepositoryImpl
) {

    suspend operator fun invoke() {
        manager.downloadDao.resumeAll(System.currentTimeMillis())
        RequeueAllDownloadsJob(manager)()
    }
}
