package app.audio

import app.data.Provider

import app.catalog.GetLanguagesUseCase
import app.catalog.LanguageLoader as LanguageRepository
import app.search.getOrNull

import com.fentenex.cinema.domain.model.LanguageOption

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import kotlin.collections.emptyList

// Stores the available languages in the UI state; a missing result leaves the list empty.
@Suppress("UNCHECKED_CAST")
internal fun loadLanguagesSuspend(
    viewModel: AudioViewModel,
    useCase: GetLanguagesUseCase,
): suspend CoroutineScope.() -> Unit = {
    viewModel.uiState.update { current ->
        val result = (useCase.repository as LanguageRepository).load() as Provider<*>
        // A null result from valueOrNull becomes an empty list, so failed loading keeps the
        // language row disabled instead of crashing.
        current.copy(languages = (result.getOrNull() as List<LanguageOption>?) ?: emptyList())
    }
}
