/*
 * Runs the app's own download receivers against the application's database and WorkManager. A stub
 * HTTP server is the download source and an unmetered Wi-Fi connection is faked. Each test writes
 * one row, sends a broadcast and polls the row until it reaches the expected status. It then
 * checks that the work queued for the row carries the download's tag.
 */
package com.fentenex.cinema.data.download

import app.library.releaseWorkManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.dao.DownloadDao
import app.di.AppComponent2
import app.download.entity.DownloadEntity
import com.fentenex.cinema.ScenaApplication
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import androidx.work.WorkManager
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.StubServer

/** The manifest's download receivers act through the repository the application holds. */
@RunWith(RobolectricTestRunner::class)
class DownloadReceiversTest {
    private val app = ApplicationProvider.getApplicationContext<ScenaApplication>()
    /**
     * Port 0 lets the system pick a free port.
     */
    private val server = StubServer.fromResources().start(0)
    /**
     * The DAO comes from the database the application's component provides, so the test reads the
     * rows the receivers act on.
     */
    private val dao: DownloadDao = ((app.generatedComponent() as AppComponent2).databaseProvider.get() as ScenaDatabase).downloadDao()

    @Before
    fun setUp() {
        // Points the app at the stub server. commit writes synchronously, so the setting is in
        // place before any broadcast.
        app.getSharedPreferences("scena_endpoints", android.content.Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit()
        // The next lines fake a connected Wi-Fi network with internet and not-metered
        // capabilities, attached to the active network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // WorkManager is rebuilt with the application's own configuration, so queued work is
        // created as the app would create it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
    }

    @After
    fun tearDown() {
        releaseWorkManager()
        server.stop()
    }

    /**
     * Every row uses id movie_5002 for media 5002, sourced from a file path on the stub server;
     * only the status varies.
     */
    private fun row(status: DownloadStatus) = runBlocking {
        dao.upsert(DownloadEntity("movie_5002", 5002, MediaType.MOVIE, "Film", "", null, null, null, null, null, null, "About", 100, null, 7.5,
            server.baseUrl() + "files/movie/5002/720.mp4", "720p", null, "", "video/mp4", "720p", status, 0, 0, 0, null, 1, 1, null, null, null))
    }

    /** Waits for the row to reach [status] (or, once queued, any later step of its work) with work queued for it in the app's WorkManager. */
    private fun until(status: DownloadStatus, queued: Boolean) {
        // Polls for up to 30 seconds, idling the main looper between checks so that work posted to
        // it can run.
        val deadline = System.currentTimeMillis() + 30_000
        // Once work is queued, the worker may already have moved the row on, so those later
        // statuses also count as reached.
        val later = if (queued) listOf(DownloadStatus.RESOLVING, DownloadStatus.DOWNLOADING, DownloadStatus.COMPLETED) else emptyList()
        fun reached() = runBlocking { dao.findById("movie_5002")!! }.let { (it.status == status || it.status in later) && (!queued || it.workRequestId != null) }
        while (!reached() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val row = runBlocking { dao.findById("movie_5002")!! }
        assertTrue(row.status == status || row.status in later)
        // The queued work's download tags must be exactly the one for this row.
        if (queued) assertEquals(listOf("download_id_movie_5002"), WorkManager.getInstance(app).getWorkInfoById(UUID.fromString(row.workRequestId)).get()!!.tags.filter { it.startsWith("download_id") })
    }

    @Test
    fun aDownloadCutOffBeforeABootIsQueuedAgain() {
        row(DownloadStatus.DOWNLOADING)
        // The row is left DOWNLOADING, as if the transfer had been cut off, and the boot broadcast
        // must queue it again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        until(DownloadStatus.QUEUED, queued = true)
    }

    @Test
    fun theNotificationsPauseAndResumeButtonsActOnTheDownload() {
        row(DownloadStatus.QUEUED)
        // Sends an explicit intent to DownloadActionReceiver with the row id in extra_download_id.
        fun press(action: String) = app.sendBroadcast(Intent(app, DownloadActionReceiver::class.java).setAction(action).putExtra("extra_download_id", "movie_5002"))
        press("com.fentenex.cinema.action.DOWNLOAD_PAUSE")
        // A pause needs no queued work, so only the status is awaited.
        until(DownloadStatus.PAUSED, queued = false)
        press("com.fentenex.cinema.action.DOWNLOAD_RESUME")
        until(DownloadStatus.QUEUED, queued = true)
    }
}
