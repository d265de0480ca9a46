/*
 * Checks how HomeViewModel filters the upcoming movie page by release date and adult flag. The
 * proxy returns one fixed page of four movies: one past-dated, one future-dated, one undated and
 * one future-dated adult. hideAdult is read each time getParental is called, so each test sets the
 * parental setting before it builds the view model. The list starts with only-unreleased on, and
 * toggling it off widens the result.
 */
package app.browse

import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.SettingsRepository
import app.search.DownloadsFlowProvider
import app.search.ObserveDownloadHistoryUseCase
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

/** The upcoming list's keep-rule (ReleaseDateFilter) as the view model applies it to each page. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class UpcomingFilterTest {
    /**
     * Only id, release date and adult flag vary between the items.
     */
    private fun media(id: Int, date: String?, adult: Boolean = false) =
        Media(id, MediaType.MOVIE, "m$id", "m$id", "", "/p$id", null, date, 7.0, 10, 1.0, emptyList(), "en", adult)

    /**
     * Read when getParental is invoked, so it must be set before viewModel() is called.
     */
    private var hideAdult = true

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(ParentalSettings(hideAdult = hideAdult))
            "fetchUpcomingMovies" -> SuccessResult(
                PagedResult(1, listOf(media(1, "2000-01-01"), media(2, "2999-01-01"), media(3, null), media(4, "2999-01-01", adult = true)), 1, 4),
            )
            else -> error("unexpected ${m.name}")
        }
    } as T

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(): HomeViewModel {
        val settings = fake(SettingsRepository::class.java)
        return HomeViewModel(ObserveDownloadHistoryUseCase(fake(MovieRepository::class.java)), DownloadsFlowProvider(settings), SettingsFlowProvider(settings))
    }

    @Test
    fun onlyUnreleasedDropsPastTitlesButKeepsUndatedOnes() {
        val vm = viewModel()
        // With the filter on, id 1 is dropped as past, 2 is kept as future, 3 is kept although
        // undated, and 4 is dropped as adult.
        assertEquals(listOf(2, 3), vm.stateFlow.value.paged.items.map { it.id })
        vm.handleAction(ToggleOnlyUnreleasedAction)
        // Turning the filter off brings back the past title 1, while the adult title 4 stays
        // hidden.
        assertEquals(listOf(1, 2, 3), vm.stateFlow.value.paged.items.map { it.id })
    }

    @Test
    fun adultTitlesShowOnlyWhenParentalSettingsAllowThem() {
        // Set before the view model exists, so its parental flow lets adult titles through.
        hideAdult = false
        val vm = viewModel()
        vm.handleAction(RefreshAction)
        vm.handleAction(ToggleOnlyUnreleasedAction)
        // With the filter off and adult titles allowed, all four ids come through in page order.
        assertEquals(listOf(1, 2, 3, 4), vm.stateFlow.value.paged.items.map { it.id })
    }
}
