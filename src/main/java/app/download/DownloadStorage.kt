/*
 * Decides where download files live and how they are named, and reports and reclaims their disk
 * use. Every path goes through `getDirectory`, which creates the folder and its .nomedia marker on
 * each call. Final files, ".part" siblings and ".segments_<id>" folders all sit in that directory.
 * The download id is embedded in every file name, which is what lets `deleteDownloadFiles` find
 * leftovers by name alone.
 */
package app.download

import android.content.Context
import android.os.StatFs
import com.fentenex.cinema.domain.model.StorageLocation
import java.io.File

class DownloadStorage(val context: Context) {

    companion object {
        /** Builds a sanitized file name tagged with the download id. */
        fun buildFileName(title: String, subtitle: String?, downloadId: String, extension: String?): String {
            // For example, title "Ep: 1/2" with a blank subtitle becomes "Ep 12". Forbidden and
            // control characters are removed, whitespace runs collapse to one space, and the
            // result is cut to 120 chars.
            val base = listOfNotNull(title, subtitle?.takeIf { it.isNotBlank() })
                .joinToString(" - ")
                .replace(Regex("""[\\/:*?"<>|\u0000-\u001F]"""), "")
                .replace(Regex("""\s+"""), " ")
                .trim().take(120).ifBlank { "scena_media" }
            // The bracketed id is what `deleteDownloadFiles` later matches with
            // `contains(downloadId)`.
            return "$base [$downloadId].$extension"
        }

        /** Picks the container extension from the mime type and the url. */
        fun resolveExtension(mimeType: String?, url: String): String = when {
            // Order matters because matching is by substring: HLS is tested before ".ts", so
            // "video.m3u8?x=1" yields "ts". Null mime and no match fall through to "mp4".
            mimeType.isMime("mpegurl") || url.isMime(".m3u8") -> "ts"
            mimeType.isMime("webm") || url.isMime(".webm") -> "webm"
            mimeType.isMime("matroska") || url.isMime(".mkv") -> "mkv"
            mimeType.isMime("mp2t") || url.isMime(".ts") -> "ts"
            else -> "mp4"
        }

        /**
         * Accepts either an extension or a full mime type, case-insensitively. For example, "MKV"
         * and "video/x-matroska" both map to "video/x-matroska", while null or unknown input maps
         * to "video/mp4".
         */
        fun toMimeType(extension: String?): String = when (extension?.lowercase()) {
            "video/mp2t", "ts", "mp2t" -> "video/mp2t"
            "video/webm", "webm" -> "video/webm"
            "video/x-matroska", "mkv", "matroska" -> "video/x-matroska"
            "application/vnd.apple.mpegurl", "m3u8", "hls" -> "application/vnd.apple.mpegurl"
            else -> "video/mp4"
        }

        private fun String?.isMime(token: String): Boolean = this != null && contains(token, ignoreCase = true)
    }

    /** Internal always; app-specific external Movies only when available. */
    fun getDownloadDirectories(): List<File> =
        listOf(getDirectory(StorageLocation.INTERNAL), getDirectory(StorageLocation.EXTERNAL))
            .distinctBy { it.absolutePath }

    /**
     * The external cache dir can be null when no external storage is available, hence the filter.
     * Sizes are summed recursively over files only.
     */
    fun getCacheSize(): Long = listOf(context.cacheDir, context.externalCacheDir)
        .filterNotNull()
        .sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }

    /** Removes final file, .part sibling and segment folder everywhere we may have written. */
    fun deleteDownloadFiles(filePath: String?, downloadId: String) {
        // The final file and its ".part" file are removed only when a stored path is known.
        filePath?.let { path ->
            File(path).takeIf { it.exists() }?.delete()
            File("$path.part").takeIf { it.exists() }?.delete()
        }
        // Every root is swept because the download may have been written to either location. Any
        // file whose name contains the id is deleted, relying on the tag added by `buildFileName`.
        getDownloadDirectories().forEach { root ->
            File(root, ".segments_$downloadId").takeIf { it.exists() }?.deleteRecursively()
            root.listFiles { _, name -> name.contains(downloadId) }?.forEach { it.delete() }
        }
    }

    fun getAvailableBytes2(location: StorageLocation): Long = runCatching {
        // If StatFs throws, 0 is reported, so `hasSpaceFor` then refuses any known-size download.
        StatFs(getDirectory(location).absolutePath).availableBytes
    }.getOrDefault(0L)

    /** Requires the estimated size plus a 50 MiB safety margin. */
    fun hasSpaceFor(location: StorageLocation, estimatedBytes: Long): Boolean {
        // An unknown size (0 or negative) is never blocked.
        if (estimatedBytes <= 0L) return true
        // For example, a 100 MiB estimate requires more than 150 MiB free.
        val requiredSpace = estimatedBytes + 50L * 1024L * 1024L
        return getAvailableBytes2(location) > requiredSpace
    }

    fun getDirectory(location: StorageLocation): File {
        val dir = when (location) {
            StorageLocation.INTERNAL -> File(context.filesDir, "downloads")
            StorageLocation.EXTERNAL -> {
                // This is app-specific external storage, so it needs no storage permission and is
                // removed with the app.
                val externalDir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES)
                // Falls back to internal storage unless the external volume is mounted.
                if (externalDir != null && android.os.Environment.getExternalStorageState(externalDir) ==
                    android.os.Environment.MEDIA_MOUNTED
                ) File(externalDir, "ScenaDownloads") else File(context.filesDir, "downloads")
            }
        }
        // Creating the folder here means callers such as `getFile` can write immediately. Reading
        // the directory list therefore also creates folders.
        if (!dir.exists()) dir.mkdirs()
        // .nomedia keeps our media out of gallery scans
        val noMedia = File(dir, ".nomedia")
        // A failed marker creation is ignored and the directory is still returned.
        if (!noMedia.exists()) runCatching { noMedia.createNewFile() }
        return dir
    }

    fun getSegmentsDirectory(location: StorageLocation, downloadId: String): File =
        File(getDirectory(location), ".segments_${downloadId}").also { if (!it.exists()) it.mkdirs() }

    fun getFile(location: StorageLocation, fileName: String): File = File(getDirectory(location), fileName)

    /** Sibling file with a .part suffix. */
    fun getPartFile(location: StorageLocation, fileName: String): File =
        File(getDirectory(location), "$fileName.part")
}
