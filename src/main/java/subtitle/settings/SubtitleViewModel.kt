/*
 * Holds the subtitle settings screen state in a StateFlow and turns user actions into settings
 * updates. Stored settings reach the screen only through collection: init subscribes to the
 * repository's subtitles flow and copies each emission into the state, while dispatch pushes
 * changes out through the update runner. The language list is loaded once at construction. The
 * sheet flag is local screen state only.
 */
package subtitle.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.CacheClearer
import app.search.ContinueWatchingHolder
import app.catalog.GetLanguagesUseCase
import app.search.getOrNull
import com.fentenex.cinema.domain.model.SubtitleSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubtitleViewModel(
    observeSubtitles: ContinueWatchingHolder,
    getLanguages: GetLanguagesUseCase,
    private val updateSubtitles: CacheClearer
) : ViewModel() {

    /**
     * Starts with default settings, no languages and a hidden sheet until the init coroutines fill
     * it in.
     */
    private val _uiState = MutableStateFlow(
        SubtitleSettingsUiState(
            settings = SubtitleSettings(),
            languages = emptyList(),
            showLanguageSheet = false
        )
    )

    val uiState: StateFlow<SubtitleSettingsUiState> =
        _uiState.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun dispatch(action: SubtitleAction) {

        viewModelScope.launch {

            when (action) {

                is SetEnabledAction -> {

                    // Settings actions never edit _uiState directly; the new value appears only
                    // when the repository flow collected in init emits it.
                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetLanguageAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )

                    // Closes the language sheet only after the runUpdate call returns.
                    _uiState.update { state ->
                        state.copy(
                            showLanguageSheet = false
                        )
                    }
                }

                is SetSizeAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetColorAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetBackgroundAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetEdgeAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetBoldAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetFontScaleAction -> {

                    updateSubtitles.runUpdate(
                        SettingsUpdater(action)
                    )
                }

                is SetLanguageSheetAction -> {

                    // This is the only action that sets the sheet flag, and it writes nothing
                    // through the update runner.
                    _uiState.update { state ->
                        state.copy(
                            showLanguageSheet = action.show
                        )
                    }
                }
            }
        }
    }

    init {

        viewModelScope.launch {

            // Runs for the view model's lifetime and replaces only the settings field, so
            // languages and the sheet flag survive each emission.
            observeSubtitles.repository.subtitles.collect { settings ->

                _uiState.update { state ->
                    state.copy(
                        settings = settings
                    )
                }
            }
        }

        viewModelScope.launch {

            // A null from getOrNull falls back to an empty list of languages.
            _uiState.update { state ->

                val languages =
                    getLanguages().getOrNull() ?: emptyList()

                state.copy(
                    languages = languages
                )
            }
        }
    }
}
