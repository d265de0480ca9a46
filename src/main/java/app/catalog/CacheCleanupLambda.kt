/*
 * Empties the app's internal and external cache directories and returns how many bytes that freed,
 * as measured by the file manager's cache size before and after.
 */
package app.catalog

class CacheCleanupLambda(
    private val storage: DownloadRepositoryImpl,
) {
    suspend operator fun invoke(): Long {
        val fileManager = storage.fileManager
        val before = fileManager.getCacheSize()
        fileManager.context.run {
            // externalCacheDir can be null and is dropped; only each directory's children are
            // deleted, so the directories stay.
            arrayOf(cacheDir, externalCacheDir).filterNotNull().forEach { directory ->
                directory.listFiles()?.forEach { file ->
                    file.deleteRecursively()
                }
            }
        }
        return before - fileManager.getCacheSize()
    }
}
