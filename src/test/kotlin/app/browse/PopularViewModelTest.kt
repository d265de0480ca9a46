/*
 * Checks PopularViewModel for movies against repositories built by java.lang.reflect.Proxy, where
 * only the appearance, parental and popular-movie calls are answered and every page request is
 * logged. Page 1 holds one keepable title plus a posterless one and an adult one. Page 2 holds a
 * new title plus a repeat of id 1, so the expected id lists show which titles the view model
 * drops. Parental settings sit in a mutable field that is read on each getParental call, so a test
 * must set it before popular() builds the view model.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.search.DownloadsFlowProvider
import app.search.PopularMoviesLoader
import app.search.LoadPopularTvUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ParentalSettings
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PopularViewModelTest {

    private fun media(id: Int, poster: String?, adult: Boolean = false) = Media(
        id, MediaType.MOVIE, "m$id", "m$id", "", poster, null, null, 7.0, 10, 1.0, emptyList(), "en", adult,
    )

    /**
     * Only pages 1 and 2 exist: a request for any other page throws from getValue and fails the
     * test.
     */
    private val pages = mapOf(
        1 to PagedResult(1, listOf(media(1, "/a"), media(2, null), media(3, "/c", adult = true)), 2, 5),
        2 to PagedResult(2, listOf(media(4, "/d"), media(1, "/a")), 2, 5),
    )
    private val requested = mutableListOf<Int>()
    private var parental = ParentalSettings(hideAdult = true)

    /** Answers the repository calls the popular list makes; any other call fails the test. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(parental)
            "fetchPopularMovies" -> {
                val page = args[0] as Int
                requested += page
                SuccessResult(pages.getValue(page))
            }
            else -> error("unexpected ${m.name}")
        }
    } as T

    /**
     * An unconfined main dispatcher runs the view model's launches at once, so its state is filled
     * by the time the constructor returns and after each onAction.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    /**
     * One settings fake serves both providers. The "movie" media type in the saved state must keep
     * the TV use case unused, since any call on its fake throws.
     */
    private fun popular(): PopularViewModel {
        val settings = fake(SettingsRepository::class.java)
        return PopularViewModel(
            SavedStateHandle(mapOf("mediaType" to "movie")),
            PopularMoviesLoader(fake(MovieRepository::class.java)),
            LoadPopularTvUseCase(fake(TvRepository::class.java)),
            DownloadsFlowProvider(settings),
            SettingsFlowProvider(settings),
        )
    }

    @Test
    fun popularMoviesDropPosterlessAndAdultTitlesAndLoadTheNextPageOnce() {
        val vm = popular()
        assertEquals(listOf(1), vm.uiState.value.paged.items.map { it.id })

        // Two LoadMore actions in a row: the first fetches page 2, and the second must not fetch
        // again because no page 3 exists, which requested == [1, 2] confirms.
        vm.onAction(PopularAction.LoadMore)
        vm.onAction(PopularAction.LoadMore)

        // Id 4 is appended, but the repeated id 1 from page 2 is not added a second time.
        assertEquals(listOf(1, 4), vm.uiState.value.paged.items.map { it.id })
        assertEquals(listOf(1, 2), requested)
    }

    @Test
    fun kidsModeHidesAdultTitlesThoughHideAdultIsOff() {
        // With kidsMode on, the adult id 3 is dropped even though hideAdult is false; with both
        // off it stays and only the posterless id 2 is dropped.
        parental = ParentalSettings(hideAdult = false, kidsMode = true)
        assertEquals(listOf(1), popular().uiState.value.paged.items.map { it.id })
        parental = ParentalSettings(hideAdult = false)
        assertEquals(listOf(1, 3), popular().uiState.value.paged.items.map { it.id })
    }
}
