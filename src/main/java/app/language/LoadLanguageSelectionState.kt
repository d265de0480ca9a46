/*
 * Fetches languages, regions and translation tags concurrently, then stores either the first
 * failure or the combined lists in the view model's state. All three async calls start before any
 * await, so the fetches overlap.
 */
package app.language

import app.data.ErrorResult
import app.data.Provider
import com.fentenex.cinema.domain.model.LanguageOption
import com.fentenex.cinema.domain.model.RegionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class LoadLanguageSelectionState(private val viewModel: LanguageSettingsViewModel) {
    suspend fun load(scope: CoroutineScope) {
        val languagesDeferred = scope.async { LoadTranslationsTask(viewModel).run() }
        val regionsDeferred = scope.async { LoadRegionsTask(viewModel).run() }
        val translationDeferred = scope.async { LoadLanguagesTask(viewModel).run() }

        val languageResult = languagesDeferred.await()
        val regionResult = regionsDeferred.await()
        val translationResult = translationDeferred.await()

        // With several failures, only the first in language, region, translation order is
        // reported, and the lists already in state stay unchanged.
        val error = listOf<Provider<*>>(languageResult, regionResult, translationResult)
            .filterIsInstance<ErrorResult>()
            .firstOrNull()

        if (error != null) {
            viewModel._state.update { UiState ->
                UiState.copy(isLoading = false, error = error.error)
            }
            return
        }

        // A null from getOrNull becomes an empty list, so a missing result yields no options.
        val languages = (languageResult.getOrNull() as List<LanguageOption>?).orEmpty()
        val regions = (regionResult.getOrNull() as List<RegionOption>?).orEmpty()
        val translationTags = (translationResult.getOrNull() as List<String>?).orEmpty()

        val languageNames = languages.associate { it.code to it.englishName }
        val regionNames = regions.associate { it.code to it.name }

        // Example: "pt-BR" gives language "pt" and region "BR". The tag is dropped unless "pt" is
        // a known language code, and the region name falls back to "BR" when no region has that
        // code. A tag like "en" gets an empty region code.
        val translations = translationTags.mapNotNull { tag ->
            val segments = tag.split("-")
            val languageCode = segments.getOrNull(0) ?: return@mapNotNull null
            val regionCode = segments.getOrNull(1).orEmpty()
            TranslationOption(
                tag = tag,
                languageName = languageNames[languageCode] ?: return@mapNotNull null,
                regionName = regionNames[regionCode] ?: regionCode
            )
        }

        viewModel._state.update { UiState ->
            UiState.copy(
                translations = translations,
                regions = regions,
                languages = languages,
                isLoading = false
            )
        }
    }
}
