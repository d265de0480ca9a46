/*
 * Checks the application's dependency graph under Robolectric. First, the component reached
 * through Hilt's activity-retained entry point must be AppComponent2 and must supply the
 * application's image loader. Next, every listed view model class must be buildable by
 * HiltViewModelFactory from an activity component's view-model keys. Last, the catalogue host
 * override stored in the scena_endpoints preferences must send the trending API to a stub server.
 * The overrides are written with commit, which writes synchronously, so they are in place before
 * any component reads them.
 */
package app.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.ScenaApplication
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val application = ApplicationProvider.getApplicationContext<ScenaApplication>()

    @Test
    fun applicationBuildsItsComponentAndIsInjectedFromIt() {
        // Looks the component up through the entry point generated for the activity-retained
        // component builder. The type check then shows that the application's component is
        // AppComponent2.
        val component = EntryPoints.get(application, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java)
        assertTrue(component is AppComponent2)
        // onCreate injected the component's single image loader.
        assertSame((component as AppComponent2).imageLoaderProvider.get(), application.newImageLoader())
    }

    @Test
    fun viewModelKeysResolveThroughTheHandWrittenFactory() {
        // The view models load as they are made: the app's hosts point at this machine (no server listens on port 9).
        val hosts = application.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
        // All four endpoint keys are overridden, so none of the requests the view models make at
        // creation leave the machine.
        for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, "http://127.0.0.1:9/")
        hosts.commit()
        // setup moves the activity through create, start and resume, which gives it a view-model
        // store and default creation extras.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Builds an activity component from the application's generated component through
        // ScopedComponent. The activity is given to its builder.
        val activityComponent = ScopedComponent(application.generatedComponent() as AppComponent2)
            .activityComponentBuilder().activity(activity).build() as AppComponent
        // HiltViewModelFactory builds the classes named in viewModelKeys through the view-model
        // component. Any other class goes to the activity's default factory.
        val factory = HiltViewModelFactory(
            activityComponent.viewModelKeys,
            activity.defaultViewModelProviderFactory,
            activityComponent.viewModelComponentBuilder,
        )
        // The route arguments the detail view models read from their saved state.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("personId" to 1, "movieId" to 1, "tvId" to 1, "seasonNumber" to 1, "episodeNumber" to 1))
        }
        val provider = ViewModelProvider(activity.viewModelStore, factory, extras)
        // The classes listed by name are loaded with Class.forName. asSubclass throws if any of
        // them is not a ViewModel, which fails the test before the loop runs. Each class must come
        // back as exactly that class.
        listOf(
            app.about.AboutViewModel::class.java, app.browse.GenresViewModel::class.java,
            app.search2.SearchViewModel::class.java, app.cinema.state.WatchlistViewModel::class.java,
            app.cinema.state.HistoryViewModel::class.java, app.playback.settings.PlayerViewModel::class.java,
            ui.shows.ShowsViewModel::class.java, app.movies.ui.MoviesViewModel::class.java,
            app.browse.NowPlayingViewModel::class.java, app.browse.TopRatedViewModel::class.java,
            app.onboarding.OnboardingViewModel::class.java, app.browse.HomeViewModel::class.java,
            app.watchstats.WatchStatsViewModel::class.java, app.binge.BingeQueueViewModel::class.java,
            app.cinema.state.LibraryViewModel::class.java, app.storage.StorageViewModel::class.java,
        ).plus(listOf(
            "app.lock.LockViewModel", "app.settings3.AppearanceViewModel", "app.audio.AudioViewModel",
            "app.backup.BackupViewModel", "app.language.LanguageSettingsViewModel",
            "app.ui.notifications.NotificationSettingsViewModel", "app.parental.ParentalControlsViewModel",
            "app.profile.ProfileViewModel", "app.ui.detail.SettingsViewModel", "app.whatsnew.WhatsNewViewModel",
            "subtitle.settings.SubtitleViewModel", "actordetail.ActorDetailViewModel", "actordetail.PersonViewModel",
            "app.episodedetail.EpisodeDetailViewModel", "app.moviedetail.MovieDetailViewModel",
        ).map { Class.forName(it).asSubclass(ViewModel::class.java) }).forEach { cls: Class<out ViewModel> ->
            assertEquals(cls, provider[cls].javaClass)
        }
    }

    @Test
    fun catalogueHostSettingSendsTmdbCallsToTheStandInServer() {
        // A fresh stub on a free port; it is stopped in finally even if the request throws.
        val stub = StubServer.fromResources().start(0)
        try {
            // Only the catalogue host is overridden here.
            application.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
                .putString(HostOverrideInterceptor.KEY_TMDB, stub.baseUrl()).commit()
            // The API is taken from the application's own graph rather than built here. A
            // successful answer therefore shows that the app's HTTP stack follows the stored
            // override.
            val trending = (application.generatedComponent() as AppComponent2).trendingApi.get()
            val page = runBlocking { trending.getTrendingMovies("week", 1) }
            assertTrue(page.results.isNotEmpty())
        } finally {
            stub.stop()
        }
    }
}
