/*
 * Runs a whole movie download end to end under Robolectric. The endpoints point at a stub server,
 * the connectivity shadow reports validated, unmetered Wi-Fi, and WorkManager is rebuilt from the
 * application's configuration. MovieDetailViewModel and DownloadProgressViewModel2 are made
 * through the app's Hilt factory, and the download is driven through the detail's events. Between
 * steps, until polls the main looper, because both the work and the view-model updates complete
 * asynchronously. The test ends by checking the file on disk and the list's completed byte total.
 */
package app.downloads

import app.library.releaseWorkManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkInfo
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di.AppComponent2
import app.di.HostOverrideInterceptor
import app.di.ScopedComponent
import app.moviedetail.DownloadOptionPicked
import app.moviedetail.MovieDetailEvent
import app.moviedetail.MovieDetailViewModel
import com.fentenex.cinema.ScenaApplication
import com.fentenex.cinema.domain.model.DownloadStatus
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.StubServer

/** A film picked at 720p on its detail ends on disk and in the Downloads list, all through the app's own DI and WorkManager. */
@RunWith(RobolectricTestRunner::class)
class DownloadFromDetailTest {
    private val app = ApplicationProvider.getApplicationContext<ScenaApplication>()
    private val server = StubServer.fromResources().start(0)

    @After
    fun tearDown() {
        // WorkManager is released before the stub is stopped.
        releaseWorkManager()
        server.stop()
    }

    /**
     * Polls done every 50 ms and idles the main looper each time, so work posted to the main
     * thread runs. After 30 seconds, check throws with state() in its message; by default that
     * adds null.
     */
    private fun until(what: String, state: () -> Any? = { null }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${state()}" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun aFilmDownloadedFromItsDetailIsOnDiskAndListed() {
        // Both the app's base URL and the catalogue host go to the stub, so the detail and
        // download requests are served locally.
        app.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl())
            .putString(HostOverrideInterceptor.KEY_TMDB, server.baseUrl()).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities for a Wi-Fi network that has internet access, is validated and is not
        // metered.
        val wifi = ShadowNetworkCapabilities.newInstance()
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The host is on Wi-Fi (the app's Wi-Fi-only setting is on by default).
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The capabilities are attached to the active network, so both the NetworkInfo and the
        // NetworkCapabilities queries report Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The host's part: WorkManager is a process-wide singleton, so this test gets one built from the app's own configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ScopedComponent(app.generatedComponent() as AppComponent2).activityComponentBuilder().activity(activity).build() as AppComponent
        // The factory builds view models the way the app does, from the activity component's
        // view-model keys.
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)
        // 5001 is the film id that the stub answers for, the same id PlaybackSourcesTest resolves.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("movieId" to 5001)) }
        val provider = ViewModelProvider(activity.viewModelStore, factory, extras)

        val detail = provider[MovieDetailViewModel::class.java]
        // The detail starts loading when it is created, so the test waits for it before asking for
        // a download.
        until("the detail") { detail.state.value.detail != null }
        detail.onEvent(MovieDetailEvent.DownloadClick)
        until("the download options") { detail.state.value.downloadOptions.isNotEmpty() }
        // first throws if no 720p option is offered.
        val option = detail.state.value.downloadOptions.first { it.quality == "720p" }
        detail.onEvent(DownloadOptionPicked(option))
        // On timeout, the message shows the detail's download state and the WorkInfos tagged
        // scena_download, so a stalled worker can be told apart from one that never started.
        until("the finished download", { detail.state.value.download to androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("scena_download").get() }) { detail.state.value.download?.status == DownloadStatus.COMPLETED }

        // This comes from the same provider and store as the detail view model.
        val downloads = provider[DownloadProgressViewModel2::class.java]
        until("the downloads list") { downloads.uiState.value.items.isNotEmpty() }
        // single fails unless the list holds exactly one download.
        val item = downloads.uiState.value.items.single()
        assertEquals("720p", item.quality)
        assertEquals(DownloadStatus.COMPLETED, item.status)
        assertTrue(File(item.filePath!!).length() > 0)
        // With one finished download, completedBytes equals that file's length on disk.
        assertEquals(File(item.filePath!!).length(), downloads.uiState.value.completedBytes)
    }
}
