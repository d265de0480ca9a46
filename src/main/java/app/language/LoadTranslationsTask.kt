package app.language

import app.data.Provider
import com.fentenex.cinema.domain.model.LanguageOption

private class LoadTranslationsTask(private val viewModel: LanguageSettingsViewModel) {
    /**
     * Loads the language options used to name translation tags.
     */
    suspend fun run(): Provider<List<LanguageOption>> = viewModel.getTranslationsUseCase.repository.loadTranslations()
}
