/*
 * Runs DownloadWorker end to end through a WorkManager built for the test. It uses an in-memory
 * Room database and a local HttpServer that serves a plain file, an HLS stream with one AES-128
 * encrypted segment, and a 404 path. Workers come from the companion's factory, which takes
 * settings, the shared DownloadStateMap and the database from the running test through current, so
 * setUp must assign current before any work runs. Tests either queue a row directly and await its
 * work, or go through DownloadRepositoryImpl; then they assert on the stored row and the file on
 * disk.
 */
package com.fentenex.cinema.data.download

import app.library.releaseWorkManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.catalog.DownloadRepositoryImpl
import app.catalog.ToggleWatchlistUseCase
import app.download.DownloadNotifications
import app.download.DownloadScheduler
import app.download.DownloadState
import app.download.DownloadStateMap
import app.download.DownloadStorage
import app.download.StreamDownloader
import app.download.entity.DownloadEntity
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadRequest
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.net.InetSocketAddress
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import netcheck.DnsResolver
import netcheck.NetworkMonitor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, ScenaDatabase::class.java).build()
    /**
     * Shared with every worker the factory creates, so pause and cancel requests made here reach
     * the running job.
     */
    private val control = DownloadStateMap()
    private val key = ByteArray(16) { (it * 7).toByte() }
    /**
     * 300,000 bytes, served as /film.mp4 and compared byte for byte with the saved file.
     */
    private val film = ByteArray(300_000) { (it % 251).toByte() }
    /**
     * Binds to loopback on a free port; setUp adds the paths before starting it.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Assigned in setUp and read by the factory through current.
     */
    private lateinit var settings: ToggleWatchlistUseCase

    @Before
    fun setUp() {
        // Announces the full length, so the body is sent with a fixed Content-Length.
        server.createContext("/film.mp4") { ex ->
            ex.sendResponseHeaders(200, film.size.toLong()); ex.responseBody.use { it.write(film) }
        }
        // The master playlist offers a 1280x720 variant at 900000 bandwidth and a 640x360 variant.
        // Only hi/ segments are served, so the HLS test passes only if the variant within the
        // row's 720p quality is picked.
        serve("/hls/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=900000,RESOLUTION=1280x720\nhi/index.m3u8\n" +
            "#EXT-X-STREAM-INF:BANDWIDTH=300000,RESOLUTION=640x360,CODECS=\"avc1,mp4a\"\nlo/index.m3u8\n")
        // The media playlist has a plain segment, then a key tag whose relative URI resolves to
        // /hls/key.bin, then an encrypted segment. Under HLS the key applies only to the segments
        // after the tag.
        serve("/hls/hi/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4,\nplain.ts\n" +
            "#EXT-X-KEY:METHOD=AES-128,URI=\"../key.bin\",IV=0x000102030405060708090a0b0c0d0e0f\n#EXTINF:4,\nsecret.ts\n#EXT-X-ENDLIST\n")
        serve("/hls/hi/plain.ts", "first-part|")
        // ISO-8859-1 maps each byte to one char and back, so serve() returns the key's exact
        // bytes.
        serve("/hls/key.bin", String(key, Charsets.ISO_8859_1))
        // The segment is encrypted with AES-CBC and PKCS5 padding under the served key and a fixed
        // IV, so the worker must decrypt it to recover the text.
        serve("/hls/hi/secret.ts", String(Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16) { it.toByte() }))
            doFinal("second-part".toByteArray())
        }, Charsets.ISO_8859_1))
        // A length of -1 sends the headers with no body.
        server.createContext("/gone.mp4") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
        settings = ToggleWatchlistUseCase(UserSettingsRepository(context))
        // Wi-Fi-only downloads are turned off, so the other tests run on any network.
        runBlocking { settings.updateNetwork { it.copy(wifiOnlyDownloads = false) } }
        // Must be set before any work runs, since the factory reaches the running test through
        // current.
        current = this
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // A validated, unmetered network with internet is attached to the active network for the
        // workers' network checks.
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_METERED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Runs each task on the calling thread.
        val now = Executor { it.run() }
        // Other tests may have started WorkManager with the app's factory: this test runs on its own.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(context,
            Configuration.Builder().setExecutor(now).setTaskExecutor(Executors.newSingleThreadExecutor()).setWorkerFactory(factory).build()))
    }

    private fun serve(path: String, body: String) = server.createContext(path) { ex ->
        val bytes = body.toByteArray(Charsets.ISO_8859_1)
        ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
    }

    @After
    fun tearDown() {
        releaseWorkManager()
        server.stop(0)
        db.close()
    }

    /** Queues a film row at [path] of the test server and runs its job to the end. */
    private fun download(id: String, path: String, mime: String = "video/mp4"): DownloadEntity = runBlocking {
        val dao = db.downloadDao()
        // The row starts QUEUED with a source URL on the test server and quality 720p.
        dao.upsert(DownloadEntity(
            id, 7, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
            "http://127.0.0.1:${server.address.port}$path", "720p", null, "", mime, "720p", DownloadStatus.QUEUED,
            0, 0, 0, null, 1, 1, null, null, null,
        ))
        // The work is enqueued without Wi-Fi-only and awaited, and the row is read back
        // afterwards.
        await(DownloadScheduler(context).enqueueDownload(id, wifiOnly = false))
        dao.findById(id)!!
    }

    /**
     * Waits up to 20 seconds for the work to finish, idling the main looper every 50 ms. On
     * timeout it returns quietly and the caller's assertions fail instead.
     */
    private fun await(workId: UUID) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!WorkManager.getInstance(context).getWorkInfoById(workId).get()!!.state.isFinished &&
            System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /**
     * A real repository over the in-memory DAOs. It shares control and settings with the factory's
     * workers.
     */
    private fun repository() = DownloadRepositoryImpl(context, db.downloadDao(), db.episodeMetadataDao(), db.offlineMediaDao(),
        DownloadScheduler(context), DownloadStorage(context), DownloadNotifications(context), control, settings)

    /**
     * Quality 1080p lets the tests check that this value ends up on the row.
     */
    private fun request(mediaId: Int, path: String) = DownloadRequest(mediaId, MediaType.MOVIE, "Film $mediaId", "", null, null, null, null, null, null,
        "About", 100, null, 7.5, null, quality = "1080p", container = "mp4", sourceUrl = "http://127.0.0.1:${server.address.port}$path")

    @Test
    fun aQueuedFilmIsFetchedToItsFileAndEndsCompleted() {
        val row = download("movie_7", "/film.mp4")
        assertEquals(DownloadStatus.COMPLETED, row.status)
        // The downloaded bytes equal the file length, and the saved file matches the served bytes.
        assertEquals(film.size.toLong(), row.downloadedBytes)
        assertEquals(film.toList(), File(row.filePath!!).readBytes().toList())
    }

    @Test
    fun anHlsDownloadTakesTheVariantUpToItsQualityAndJoinsDecryptedSegments() {
        val row = download("tv_1_1_1", "/hls/master.m3u8", "application/vnd.apple.mpegurl")
        assertEquals(DownloadStatus.COMPLETED, row.status)
        // The plain segment and the decrypted one are joined in playlist order.
        assertEquals("first-part|second-part", File(row.filePath!!).readText())
    }

    @Test
    fun aPauseRequestLeavesTheRowPausedWithoutAFile() {
        // The pause is requested before the job starts, so the worker stops without writing a
        // file.
        control.request("movie_8", DownloadState.PAUSE)
        val row = download("movie_8", "/film.mp4")
        assertEquals(DownloadStatus.PAUSED, row.status)
        assertFalse(File(row.filePath!!).exists())
        // After the pause, the entry for the row reads NONE instead of being removed.
        assertEquals(DownloadState.NONE, control.states["movie_8"])
    }

    @Test
    fun aCancelRequestEndsCancelledAndDropsItsFiles() {
        // Cancel is requested up front. Unlike after a pause, the entry is removed afterwards.
        control.request("movie_10", DownloadState.CANCEL)
        val row = download("movie_10", "/film.mp4")
        assertEquals(DownloadStatus.CANCELLED, row.status)
        assertFalse(File(row.filePath!!).exists())
        assertEquals(null, control.states["movie_10"])
    }

    @Test
    fun aMissingSourceEndsFailedWithItsError() {
        val row = download("movie_9", "/gone.mp4")
        assertEquals(DownloadStatus.FAILED, row.status)
        // The HTTP status is recorded as the row's error message.
        assertEquals("HTTP 404", row.errorMessage)
    }

    @Test
    fun aFilmRequestedThroughTheRepositoryIsQueuedWithItsQualityAndEndsOnDisk() = runBlocking {
        // prepareDownload returns a Result holding the queued row with its work id.
        val item = repository().prepareDownload(request(21, "/film.mp4")).getOrThrow()
        assertEquals(DownloadStatus.QUEUED, item.status)
        await(UUID.fromString(item.workRequestId))
        val row = db.downloadDao().findById("movie_21")!!
        assertEquals(DownloadStatus.COMPLETED, row.status)
        assertEquals("1080p", row.quality)
        assertEquals(film.toList(), File(row.filePath!!).readBytes().toList())
        // The repository also stores an offline media record under the media id and type.
        assertEquals("Film 21", db.offlineMediaDao().get(21, MediaType.MOVIE)!!.title)
    }

    @Test
    fun aSecondRequestForACompletedFilmIsRefused() = runBlocking {
        val repository = repository()
        await(UUID.fromString(repository.prepareDownload(request(22, "/film.mp4")).getOrThrow().workRequestId))
        // The first download is awaited to completion, and the second request then fails with
        // already_downloaded.
        assertEquals("already_downloaded", repository.prepareDownload(request(22, "/film.mp4")).exceptionOrNull()?.message)
    }

    /**
     * Writes a row for media 25, served from /film.mp4, with an id and status the caller chooses.
     */
    private fun row(id: String, status: DownloadStatus) = runBlocking {
        db.downloadDao().upsert(DownloadEntity(id, 25, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
            "http://127.0.0.1:${server.address.port}/film.mp4", "720p", null, "", "video/mp4", "720p", status, 0, 0, 0, null, 1, 1, null, null, null))
    }

    @Test
    fun aDownloadCutOffMidTransferIsQueuedAgainAfterBootAndFinishes() = runBlocking {
        // A row left DOWNLOADING acts as a transfer that was cut off, and resumeAllDownloads must
        // queue fresh work for it.
        row("movie_25", DownloadStatus.DOWNLOADING)
        repository().resumeAllDownloads()
        await(UUID.fromString(db.downloadDao().findById("movie_25")!!.workRequestId))
        assertEquals(DownloadStatus.COMPLETED, db.downloadDao().findById("movie_25")!!.status)
    }

    @Test
    fun thePauseActionMarksTheRowAndTheResumeActionFinishesIt() = runBlocking {
        row("movie_26", DownloadStatus.QUEUED)
        val repository = repository()
        // Pausing marks the row PAUSED and records PAUSE in the shared map before it returns.
        repository.pauseDownload("movie_26")
        assertEquals(DownloadStatus.PAUSED, db.downloadDao().findById("movie_26")!!.status)
        assertEquals(DownloadState.PAUSE, control.states["movie_26"])
        // restartDownload queues new work, whose id is then read from the row.
        repository.restartDownload("movie_26")
        await(UUID.fromString(db.downloadDao().findById("movie_26")!!.workRequestId))
        assertEquals(DownloadStatus.COMPLETED, db.downloadDao().findById("movie_26")!!.status)
    }

    @Test
    fun withWifiOnlyOnAMeteredNetworkTheDownloadWaitsForWifi() = runBlocking {
        // The setting turns Wi-Fi-only on while the work is enqueued with wifiOnly = false, which
        // leaves the check to the running job.
        settings.updateNetwork { it.copy(wifiOnlyDownloads = true) }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // A cellular network without NOT_METERED counts as metered.
        val metered = ShadowNetworkCapabilities.newInstance()
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED).forEach { shadowOf(metered).addCapability(it) }
        shadowOf(metered).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, metered)
        db.downloadDao().upsert(DownloadEntity("movie_24", 24, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
            "http://127.0.0.1:${server.address.port}/film.mp4", "720p", null, "", "video/mp4", "720p", DownloadStatus.QUEUED, 0, 0, 0, null, 1, 1, null, null, null))
        DownloadScheduler(context).enqueueDownload("movie_24", wifiOnly = false)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until the row leaves QUEUED or 20 seconds pass.
        while (db.downloadDao().findById("movie_24")!!.status == DownloadStatus.QUEUED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(DownloadStatus.WAITING_FOR_WIFI, db.downloadDao().findById("movie_24")!!.status)
    }

    companion object {
        /** WorkManager keeps its first instance for the whole run, so its factory reaches the running test. */
        lateinit var current: DownloadWorkerTest
        /**
         * Builds a DownloadWorker whatever class name is given. It takes settings, control and the
         * DAO from the running test, and makes a fresh downloader, storage, notifications, network
         * monitor and scheduler for each worker.
         */
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                DownloadWorker(appContext, workerParameters, ApplicationProvider.getApplicationContext(),
                    StreamDownloader(OkHttpClient()), DownloadStorage(appContext), DownloadNotifications(appContext), current.settings,
                    NetworkMonitor(appContext, DnsEndpoints(appContext), DnsResolver()), current.control, DownloadScheduler(appContext),
                    current.db.downloadDao())
        }
    }
}
