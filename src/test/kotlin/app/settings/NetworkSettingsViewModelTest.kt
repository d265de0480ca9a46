/*
 * Exercises the network settings view model as the app builds it, through the real application's
 * Hilt components, with the real settings store and a stub server. Each dispatch is followed by
 * waitFor until the expected state appears. The first test then reads the store and DnsEndpoints
 * afresh to show the values were persisted. The second shows that a refused URL leaves the
 * endpoint preferences untouched.
 */
package app.settings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.di.AppComponent
import app.di.AppComponent2
import app.di.ScopedComponent
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.R
import com.fentenex.cinema.ScenaApplication
import com.fentenex.cinema.domain.model.ImageQualitySetting
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import netcheck.DnsEndpoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class NetworkSettingsViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<ScenaApplication>()

    /** The NetworkSettings route's view model as hiltViewModel() gets it. */
    private fun viewModel(): SettingsViewModel {
        // A ComponentActivity that has been set up supplies the view model store and the default
        // factory. The activity component built for it gives the Hilt factory its view model keys
        // and builder.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = ScopedComponent(application.generatedComponent() as AppComponent2)
            .activityComponentBuilder().activity(activity).build() as AppComponent
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory, component.viewModelComponentBuilder)
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[SettingsViewModel::class.java]
    }

    /**
     * Gives the state to print when waitFor times out, and is set once the view model exists.
     */
    private var last: (() -> Any?)? = null

    /**
     * Polls for up to 10 s and idles the Robolectric main looper between checks, so main-thread
     * work posted by the view model runs. Without the idle the condition could stay unmet.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${last?.invoke()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun settingsAndServerUrlAreStoredAndTheCheckReachesTheServer() {
        val stub = StubServer.fromResources().start(0)
        try {
            val vm = viewModel()
            last = { vm.settingsFlow.value }
            // One tap at a time, as a user makes them.
            vm.dispatch(SetDataSaver(true))
            waitFor { vm.settingsFlow.value.settings.dataSaver }
            vm.dispatch(SetParallelDownloads(9))
            // A request for 9 is expected to be stored as 4, so the wait checks the capped value.
            waitFor { vm.settingsFlow.value.settings.maxParallelDownloads == 4 }
            vm.dispatch(SetImageQuality(ImageQualitySetting.LOW))
            waitFor { vm.settingsFlow.value.settings.imageQuality == ImageQualitySetting.LOW }

            // The URL is padded with spaces, and the later check that the stored base URL equals
            // the bare one shows they are trimmed.
            vm.dispatch(ServerUrlSubmittedEvent("  ${stub.baseUrl()}  "))
            waitFor { vm.settingsFlow.value.message == R.string.server_url_saved }
            // The check runs against the saved URL, and its success message carries that URL as
            // its only argument.
            vm.dispatch(SaveSettingsEvent)
            waitFor { vm.settingsFlow.value.message == R.string.network_check_ok }
            assertEquals(listOf(stub.baseUrl()), vm.settingsFlow.value.messageArgs)

            // After a restart: new store and endpoint objects read what was written.
            val network = runBlocking { ToggleWatchlistUseCase(UserSettingsRepository(application)).network.first() }
            assertEquals(listOf(true, 4, ImageQualitySetting.LOW), listOf(network.dataSaver, network.maxParallelDownloads, network.imageQuality))
            assertEquals(stub.baseUrl(), DnsEndpoints(application).getBaseUrl())
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            stub.stop()
        }
    }

    @Test
    fun anInvalidServerUrlIsRefusedAndNothingIsStored() {
        val vm = viewModel()
        vm.dispatch(ServerUrlSubmittedEvent("ftp://files.example/"))
        waitFor { vm.settingsFlow.value.serverError }
        assertEquals(null, application.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).getString("base_url", null))
    }
}
