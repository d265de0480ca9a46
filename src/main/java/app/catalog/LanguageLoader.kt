/*
 * Loads the list of language options through the repository's configuration API, drops entries
 * without a usable code or English name, and returns them sorted by English name as a Provider,
 * with failures wrapped as ErrorResult and cancellation rethrown.
 */
package app.catalog

import app.data.ErrorResult
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.LanguageOption
import java.util.concurrent.CancellationException
import app.error.toError as toErrorKind

class LanguageLoader(private val repository: MovieDetailContentAction) {

    suspend fun load(): Provider<List<LanguageOption>> {
        return try {
            // No API key configured.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return ErrorResult(UnauthorizedError.INSTANCE)
            }
            val rawLanguages = repository.configurationApi.getLanguages()
            val options = rawLanguages
                .filter { dto ->
                    val iso = dto.iso
                    val name = dto.englishName
                    iso != null && !iso.isBlank() &&
                        name != null && !name.isBlank() &&
                        dto.iso != "xx"
                }
                .map { dto ->
                    val iso = dto.iso ?: ""
                    val englishName = dto.englishName ?: ""
                    // The native name is preferred for display; a null or blank name falls back to
                    // the English name, which the filter already guarantees is present.
                    val displayName = dto.name?.takeIf { !it.isBlank() } ?: dto.englishName ?: ""
                    LanguageOption(iso, englishName, displayName)
                }
                .sortedBy { it.englishName }
            SuccessResult(options)
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine cancellation propagates instead
            // of becoming an ErrorResult.
            throw ex
        } catch (ex: Throwable) {
            ErrorResult(ex.toErrorKind(), ex)
        }
    }
}
