/*
 * Holds the language selection screen's state in one MutableStateFlow, exposed read-only through
 * state. On creation it starts observing settings and runs a first load. reload marks loading
 * before launching a loader that is given this view model. handleEvent edits query and tab in
 * place, writes selections through the profile repository, and reloads on PinSubmitted.
 */
package app.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.domain.model.LanguageSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetLanguagesUseCase
import app.search.ProfileHolder

class LanguageSettingsViewModel(
    observeLanguage: ProfileHolder,
    val getLanguages: GetLanguagesUseCase,
    val getRegions: GetLanguagesUseCase,
    val getTranslations: GetLanguagesUseCase,
    val updateLanguage: ProfileHolder,
) : ViewModel() {
    /**
     * Starts in a loading state with empty lists and no query.
     */
    val _state = MutableStateFlow(
        LanguageSelectionUiState(
            settings = LanguageSettings(),
            translations = emptyList(),
            regions = emptyList(),
            languages = emptyList(),
            query = "",
            tab = ResetDialogVisibility.CONTENT,
            isLoading = true,
            error = null,
        ),
    )
    val state: StateFlow<LanguageSelectionUiState> = _state.asStateFlow()
    init {
        viewModelScope.launch {
            SettingsObserver(observeLanguage, this@LanguageSettingsViewModel).observe()
        }
        reload()
    }

    fun reload() {
        // Sets loading and clears any previous error before the loader is launched.
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            LoadLanguageSelectionState(this@LanguageSettingsViewModel).load(this)
        }
    }

    fun handleEvent(event: UiEvent) {
        when (event) {
            is QueryChanged -> _state.update { it.copy(query = event.value) }
            is TabChangedEvent -> _state.update { it.copy(tab = event.tab, query = "") }
            is SelectContentLanguage -> viewModelScope.launch {
                // Each selection runs in its own coroutine, and the update lambda copies the
                // stored settings with only one field changed.
                updateLanguage.repository.updateLanguage { it.copy(contentLanguage = event.tag) }
            }

            is SelectRegion -> viewModelScope.launch {
                updateLanguage.repository.updateLanguage { it.copy(region = event.code) }
            }

            is SetEnglishFallbackEvent -> viewModelScope.launch {
                updateLanguage.repository.updateLanguage { it.copy(includeEnglishFallback = event.enabled) }
            }

            PinSubmitted -> reload()
        }
    }
}
