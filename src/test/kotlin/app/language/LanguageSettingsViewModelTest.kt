/*
 * Tests LanguageSettingsViewModel over a real settings store and a configuration source whose
 * country list fails until it is switched on. The view model first reports an error with no
 * translations. After the switch, a retry event reloads the lists, and translations are named from
 * the language and country lists. Choosing one writes it to the store. State changes come from
 * background work, so the test polls in real time.
 */
package app.language

import androidx.test.core.app.ApplicationProvider
import app.account.AccountRepository
import app.catalog.ToggleWatchlistUseCase
import app.data.NetworkError
import app.data.Provider
import app.search.ProfileHolder
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.remote.dto.LanguageDto
import com.fentenex.cinema.domain.model.RegionOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.GetLanguagesUseCase

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsViewModelTest {
    /**
     * The store lives in the Robolectric app context and keeps values between tests, so setUp
     * clears it.
     */
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
    private val repository = ToggleWatchlistUseCase(store)

    /** Configuration lists; the countries fail until [countriesUp] is set. */
    private class Configuration : AccountRepository {
        var countriesUp = false
        override suspend fun getLanguages() = Provider.Success(listOf(LanguageDto("en", "English", "English"), LanguageDto("pt", "Portuguese", "Português")))
        // The third tag matches no listed language or country and is absent from the expected
        // translations.
        override suspend fun getTranslations() = Provider.Success(listOf("en-US", "pt-BR", "xx-YY"))
        override suspend fun getCountries(): Provider<List<RegionOption>> =
            if (countriesUp) Provider.Success(listOf(RegionOption("US", "United States"), RegionOption("BR", "Brazil"))) else Provider.Error(NetworkError.INSTANCE)
    }

    @Before fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        runBlocking { store.clearAll() }
    }

    @After fun tearDown() = Dispatchers.resetMain()

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 10 ms and fails with "timed out" after 5 s.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aFailedListIsRetriedThenTranslationsAreNamedAndTheChoiceIsStored() = runBlocking {
        val configuration = Configuration()
        val lists = GetLanguagesUseCase(configuration)
        val vm = LanguageSettingsViewModel(ProfileHolder(repository), lists, lists, lists, ProfileHolder(repository))
        waitFor { vm.state.value.error != null && !vm.state.value.isLoading }
        assertTrue(vm.state.value.translations.isEmpty())

        configuration.countriesUp = true
        // Sent only after the switch, so the reload finds the countries.
        vm.handleEvent(PinSubmitted)
        waitFor { vm.state.value.translations.isNotEmpty() }
        // Each tag is split into its language and country parts and both are named from the lists:
        // en-US becomes English and United States.
        assertEquals(
            listOf(TranslationOption("en-US", "English", "United States"), TranslationOption("pt-BR", "Portuguese", "Brazil")),
            vm.state.value.translations,
        )

        vm.handleEvent(SelectContentLanguage("pt-BR"))
        waitFor { vm.state.value.settings.contentLanguage == "pt-BR" }
        // Read back through the store's language flow, which shows the choice was persisted and
        // not only held in state.
        assertEquals("pt-BR", repository.language.first().contentLanguage)
    }
}
