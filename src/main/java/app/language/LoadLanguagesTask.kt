/*
 * Returns getTranslations from the repository held by the view model's getLanguages.
 */
package app.language

import app.data.Provider

internal class LoadLanguagesTask(private val viewModel: LanguageSettingsViewModel) {
    suspend fun run(): Provider<List<String>> = viewModel.getLanguages.repository.getTranslations()
}
