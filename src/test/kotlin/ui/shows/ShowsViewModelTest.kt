/*
 * Unit tests for ShowsViewModel that replace the repositories with reflection proxies answering by
 * method name. The proxies record every popular-list and discover request as a string in calls, so
 * each test can assert which loads ran and with what filters. Main is swapped for an unconfined
 * test dispatcher, so this work runs before handleIntent returns. The mutable parental field lets
 * a test change settings between view models, because each getParental call captures its value at
 * that moment.
 */
package ui.shows

import app.data.SuccessResult
import app.download2.BrowseFilters
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.search.DownloadsFlowProvider
import app.search.LoadTvCategoryUseCase
import app.search.MediaDiscoverPager
import app.search.ObserveHomeUseCase
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.DiscoverFilters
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
class ShowsViewModelTest {

    private val calls = mutableListOf<String>()
    private var parental = ParentalSettings()

    /** Answers the calls the shows tab makes and records the list requests; any other call fails the test. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(parental)
            "fetchTvGenres" -> SuccessResult(emptyList<Any>())
            "fetchPopularTv", "discoverTvShows" -> {
                // The last argument is dropped, so each record holds only the leading arguments,
                // for example "fetchPopularTv 1".
                calls += "${m.name} ${args.dropLast(1).joinToString(" ")}"
                SuccessResult(PagedResult(1, emptyList<Any>(), 1, 0))
            }
            else -> error("unexpected ${m.name}")
        }
    } as T

    /**
     * The unconfined dispatcher runs coroutines started on Main at once, so calls is complete by
     * the time handleIntent returns.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    private fun shows(): ShowsViewModel {
        val tv = fake(TvRepository::class.java)
        val settings = fake(SettingsRepository::class.java)
        return ShowsViewModel(
            LoadTvCategoryUseCase(tv), MediaDiscoverPager(tv), ObserveHomeUseCase(tv),
            DownloadsFlowProvider(settings), SettingsFlowProvider(settings),
        )
    }

    @Test
    fun popularTabUntilAFilterIsAppliedThenDiscover() {
        val vm = shows()
        vm.handleIntent(FiltersApplied(BrowseFilters(genreId = 18, year = 2020)))

        // Building the view model alone loads the popular list, and applying a filter switches to
        // discover with genre 18 and year 2020.
        assertEquals(
            listOf("fetchPopularTv 1", "discoverTvShows ${DiscoverFilters(listOf(18), year = 2020)} 1"),
            calls,
        )
        // Applying filters must also leave the filter sheet closed.
        assertEquals(false, vm.uiStateFlow.value.showFilterSheet)
    }

    @Test
    fun adultTitlesFollowTheParentalSetting() {
        // The field is read when each view model subscribes, so the second view model sees kids
        // mode while the first does not.
        parental = ParentalSettings(hideAdult = false)
        shows().handleIntent(FiltersApplied(BrowseFilters(genreId = 18)))
        parental = ParentalSettings(hideAdult = false, kidsMode = true)
        shows().handleIntent(FiltersApplied(BrowseFilters(genreId = 18)))

        // With hideAdult false, adult titles are included, but kids mode turns inclusion off even
        // though hideAdult is still false. Only discover calls are compared, because each view
        // model also loads the popular list on creation.
        assertEquals(
            listOf(DiscoverFilters(listOf(18), includeAdult = true), DiscoverFilters(listOf(18))).map { "discoverTvShows $it 1" },
            calls.filter { it.startsWith("discover") },
        )
    }
}
