/*
 * Checks that CategoryViewModel2 picks its media type, title resource and repository call from the
 * saved category key. Every repository is a dynamic proxy: the two settings getters return default
 * flows, and any other method is logged by name and answered with an empty success page. The call
 * log therefore shows which fetch each view model made while it was being constructed. The Main
 * dispatcher is swapped for an unconfined test dispatcher so those loads finish before the
 * constructor returns.
 */
package app.browse

import androidx.lifecycle.SavedStateHandle
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.search.DownloadsFlowProvider
import app.search.LoadTvCategoryUseCase
import app.search.MovieCategoryLoader
import app.search.SettingsFlowProvider
import com.fentenex.cinema.domain.model.AppearanceSettings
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
class CategoryViewModel2Test {

    /**
     * Method names in call order, shared by both view models built in a test.
     */
    private val calls = mutableListOf<String>()

    /**
     * Any method besides the two settings getters is logged and answered with an empty PagedResult
     * success, whatever its declared return type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.name) {
            "getAppearance" -> flowOf(AppearanceSettings())
            "getParental" -> flowOf(ParentalSettings())
            else -> {
                calls += m.name
                SuccessResult(PagedResult.empty<Any>())
            }
        }
    } as T

    /**
     * Unconfined dispatch runs the view models' launches eagerly on Main, so state and calls are
     * final right after construction.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so later tests do not inherit this dispatcher.
     */
    @After fun tearDown() = Dispatchers.resetMain()

    private fun open(key: String, type: String): CategoryViewModel2 {
        // One settings proxy feeds both flow providers.
        val settings = fake(SettingsRepository::class.java)
        return CategoryViewModel2(
            SavedStateHandle(mapOf("categoryKey" to key, "mediaType" to type, "title" to "")),
            MovieCategoryLoader(fake(MovieRepository::class.java)),
            LoadTvCategoryUseCase(fake(TvRepository::class.java)),
            DownloadsFlowProvider(settings),
            SettingsFlowProvider(settings),
        )
    }

    @Test
    fun categoryKeyPicksTheListAndItsTitle() {
        val onAir = open("on_the_air", "tv")
        val nowPlaying = open("now_playing", "movie")

        assertEquals(MediaType.TV, onAir.uiState.value.mediaType)
        assertEquals(com.fentenex.cinema.R.string.category_on_the_air, onAir.uiState.value.titleRes)
        assertEquals(com.fentenex.cinema.R.string.category_now_playing, nowPlaying.uiState.value.titleRes)
        // Each view model fetches once, in construction order: TV on-the-air first, then movie
        // now-playing.
        assertEquals(listOf("fetchOnTheAirTv", "fetchNowPlayingMovies"), calls)
    }
}
