/*
 * Suspend lookups of languages, translations and countries, each returning an AppResult rather
 * than the bare list.
 */
package app.account

import app.data.AppResult
import com.fentenex.cinema.data.remote.dto.LanguageDto
import com.fentenex.cinema.domain.model.RegionOption

/** The catalogue's configuration lists: languages, primary translations and countries. */
interface AccountRepository {
    suspend fun getLanguages(): AppResult<List<LanguageDto>>

    suspend fun getTranslations(): AppResult<List<String>>

    suspend fun getCountries(): AppResult<List<RegionOption>>
}
