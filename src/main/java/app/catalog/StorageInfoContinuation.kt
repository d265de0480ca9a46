/*
 * Builds a StorageInfo from the counts and sizes passed in plus measurements of the configured
 * download location. These cover its total and free bytes, the files found under every download
 * directory, and the cache size.
 */
package app.catalog

import android.os.StatFs
import com.fentenex.cinema.domain.model.StorageInfo

class StorageInfoContinuation(
    private val manager: DownloadRepositoryImpl
) {

    suspend operator fun invoke(
        downloadedSize: Long,
        movieBytes: Long,
        episodeBytes: Long,
        movieCount: Int,
        episodeCount: Int
    ): StorageInfo {
        val prefs = manager.settingsRepository.loadUserSettings()
        val path = prefs.storage.location
        // If StatFs fails for the directory, the total is reported as 0.
        val totalBytes = runCatching {
            StatFs(manager.fileManager.getDirectory(path).absolutePath).totalBytes
        }.getOrDefault(0L)
        val freeBytes = manager.fileManager.getAvailableBytes2(path)

        val actualDirectoryBytes = manager.fileManager.getDownloadDirectories().sumOf { dir ->
            dir.walkTopDown()
                .filter { it.isFile }
                .sumOf { it.length() }
        }
        // The larger of the passed size and the bytes found on disk is reported, e.g. 2 GB
        // recorded and 2.5 GB found gives 2.5 GB.
        val effectiveDownloadedBytes = maxOf(downloadedSize, actualDirectoryBytes)
        val cacheSize = manager.fileManager.getCacheSize()
        return StorageInfo(
            totalBytes = totalBytes,
            freeBytes = freeBytes,
            downloadsBytes = effectiveDownloadedBytes,
            cacheBytes = cacheSize,
            movieCount = movieCount,
            episodeCount = episodeCount,
            movieBytes = movieBytes,
            episodeBytes = episodeBytes
        )
    }
}
