package app.language

import app.data.Provider
import com.fentenex.cinema.domain.model.LanguageOption

internal class LoadTranslationsTask(private val viewModel: LanguageSettingsViewModel) {
    /**
     * Loads the language options used to name translation tags.
     */
    suspend fun run(): Provider<List<LanguageOption>> = viewModel.getTranslations.repository.getLanguages().let { result ->
        // The configuration API's languages become options; entries without a code are dropped.
        if (result is Provider.Success) Provider.Success(result.data.mapNotNull { dto -> dto.iso?.let { LanguageOption(it, dto.englishName.orEmpty(), dto.name.orEmpty()) } }) else result as Provider.Error
    }
}
