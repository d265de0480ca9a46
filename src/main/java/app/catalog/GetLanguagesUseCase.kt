/*
 * Invoking it calls the loader's load and returns that Provider of language options unchanged.
 */
package app.catalog

import app.data.Provider
import com.fentenex.cinema.domain.model.LanguageOption

/** The catalogue's languages for the audio and subtitle language pickers. */
class GetLanguagesUseCase(val repository: LanguageLoader) {
    suspend operator fun invoke(): Provider<List<LanguageOption>> = repository.load()
}
