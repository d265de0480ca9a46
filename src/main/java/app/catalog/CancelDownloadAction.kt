/*
 * Cancels a download by flagging its control state as CANCEL and stopping scheduled work, then
 * removing files, database rows and notification, and finally dropping the control state.
 */
package app.catalog

import app.download.DownloadControlState

/**
 * 取消下载：停止下载、删除文件、删除任务、取消通知并清理状态。
 */
suspend fun DownloadRepositoryImpl.cancelDownloadAction(taskId: String) {
    // 1. 停止下载
    controlRegistry.setControlState(taskId, DownloadControlState.CANCEL)
    scheduler.cancelDownloadWork(taskId)
    // 2. 删除文件
    val entity = downloadDao.findById(taskId)
    // The row is read before deleteById so its file path is still known; if no row exists, a null
    // path is passed along with the task id.
    fileManager.deleteFiles(entity?.filePath, taskId)
    // 3. 删除任务
    downloadDao.deleteById(taskId)
    episodeDownloadMetaDao.deleteById(taskId)
    // 4. 取消通知
    notificationHelper.cancel(taskId)
    // 5. 清理状态
    controlRegistry.removeControlState(taskId)
}
