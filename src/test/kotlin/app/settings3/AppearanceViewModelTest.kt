/*
 * Tests the appearance view model against the real settings store and a proxy movie repository.
 * The preview is built from the popular-movies answer, and each dispatched choice is written to
 * the store and shown in uiState. Main is an unconfined test dispatcher, and waitFor polls
 * wall-clock time for up to 5 s for state that arrives later.
 */
package app.settings3

import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.data.SuccessResult
import app.repository.MovieRepository
import app.search.DownloadsFlowProvider
import app.search.PopularMoviesLoader
import app.search.UpdateDownloadOptionUseCase
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AppearanceViewModelTest {
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
    private val repository = ToggleWatchlistUseCase(store)

    private fun media(id: Int, poster: String?) = Media(id, MediaType.MOVIE, "m$id", "m$id", "", poster, null, null, 7.0, 10, 1.0, emptyList(), "en", false)

    /** Answers only the popular-movies call the preview makes. */
    private val movies = Proxy.newProxyInstance(MovieRepository::class.java.classLoader, arrayOf(MovieRepository::class.java)) { _, m, _ ->
        check(m.name == "fetchPopularMovies") { "unexpected ${m.name}" }
        // Nine movies, with no poster on id 2.
        SuccessResult(PagedResult(1, (1..9).map { media(it, if (it == 2) null else "/p$it") }, 1, 9))
    } as MovieRepository

    @Before fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // The store is cleared before each test, so an earlier test's theme or flags cannot decide
        // the assertions.
        runBlocking { store.clearAll() }
    }

    @After fun tearDown() = Dispatchers.resetMain()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun thePreviewHoldsSixPostersAndAChoiceIsStored() = runBlocking {
        val vm = AppearanceViewModel(DownloadsFlowProvider(repository), PopularMoviesLoader(movies), UpdateDownloadOptionUseCase(repository))
        waitFor { vm.uiState.value.previewItems.isNotEmpty() && !vm.uiState.value.isLoading }
        // Of ids 1 to 9, id 2 has no poster and is skipped. The first six with posters, 1 and 3 to
        // 7, fill the preview, so 8 and 9 are left out.
        assertEquals(listOf(1, 3, 4, 5, 6, 7), vm.uiState.value.previewItems.map { it.id })

        vm.dispatch(SetThemeAction(AppTheme.AMOLED))
        waitFor { vm.uiState.value.settings.theme == AppTheme.AMOLED }
        vm.dispatch(SetShowRatingsAction(false))
        waitFor { !vm.uiState.value.settings.showRatingBadges }
        // Reading the repository's appearance flow, not uiState, shows that both choices were
        // stored.
        assertEquals(AppTheme.AMOLED, repository.appearance.first().theme)
        assertFalse(repository.appearance.first().showRatingBadges)
    }
}
