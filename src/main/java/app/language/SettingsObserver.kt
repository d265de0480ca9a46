/*
 * Copies each LanguageSettings emitted by languageFlow into the view model state, and observe
 * stays suspended while collection runs.
 */
package app.language

import app.search.ProfileHolder
import kotlinx.coroutines.flow.update

internal class SettingsObserver(
    private val repository: ProfileHolder,
    private val viewModel: LanguageSettingsViewModel
) {
    suspend fun observe() {
        repository.repository.languageFlow.collect { settings -> viewModel._state.update { it.copy(settings = settings) } }
    }
}
