/*
 * Exercises DownloadStorage against the Robolectric app's internal storage. It covers how
 * buildFileName cleans titles, drops a blank subtitle and falls back to a default name, and how
 * resolveExtension takes an extension from a stream URL. It also covers where finished files,
 * partial files and segments live, and that deleteDownloadFiles removes the files of one download
 * only.
 */
package app.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.domain.model.StorageLocation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadStorageTest {
    private val storage = DownloadStorage(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aDownloadIsNamedAndPlacedInTheDownloadsFolder() {
        // The colon is stripped from the title. The .m3u8 URL, whose query is ignored, gives the
        // ts extension.
        val name = DownloadStorage.buildFileName("Film: One", "Part 2", "m42", DownloadStorage.resolveExtension(null, "https://h/v.m3u8?x=1"))
        assertEquals("Film One - Part 2 [m42].ts", name)
        val file = storage.getFile(StorageLocation.INTERNAL, name)
        // Internal downloads go in a downloads folder under filesDir, and a .nomedia file is
        // present there.
        assertEquals(File(storage.context.filesDir, "downloads"), file.parentFile)
        assertTrue(File(file.parentFile, ".nomedia").isFile)
        // The partial file is the final name plus .part, in the same folder.
        assertEquals("$name.part", storage.getPartFile(StorageLocation.INTERNAL, name).name)
    }

    @Test
    fun aBlankSubtitleIsDroppedAndAnIllegalTitleFallsBack() {
        assertEquals("Film [a].mp4", DownloadStorage.buildFileName("Film", " ", "a", "mp4"))
        // A title made only of illegal characters leaves nothing behind, so the fallback name
        // scena_media is used.
        assertEquals("scena_media [a].mkv", DownloadStorage.buildFileName("<>|", null, "a", "mkv"))
    }

    @Test
    fun deletingADownloadRemovesItsFilePartAndSegments() {
        val name = DownloadStorage.buildFileName("Show", "S1E2", "d7", "mp4")
        val file = storage.getFile(StorageLocation.INTERNAL, name).apply { writeText("x") }
        val part = storage.getPartFile(StorageLocation.INTERNAL, name).apply { writeText("x") }
        val segments = storage.getSegmentsDirectory(StorageLocation.INTERNAL, "d7")
        File(segments, "seg_000000.ts").writeText("x")
        // A second download, d8, in the same folder shows that deletion is limited to the id it is
        // given.
        val other = storage.getFile(StorageLocation.INTERNAL, "Other [d8].mp4").apply { writeText("x") }
        // Takes the finished file's path and the download id; the .part file and the segments
        // folder for that id are removed with it.
        storage.deleteDownloadFiles(file.absolutePath, "d7")
        assertFalse(file.exists() || part.exists() || segments.exists())
        assertTrue(other.exists())
    }
}
