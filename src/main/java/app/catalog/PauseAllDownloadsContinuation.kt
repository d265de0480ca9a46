package app.catalog

class PauseAllDownloadsContinuation(
    private val manager: DownloadRepositoryImpl
) {

    suspend operator fun invoke() {
        // Every row is flagged and cancelled, whatever its status, before the bulk status update.
        manager.dao.getAll().forEach { entity ->
            manager.downloadStates.setPause(entity.downloadId)
            manager.workScheduler.cancel(entity.downloadId)
        }
        manager.dao.pauseAll(System.currentTimeMillis())
    }
}
