/*
 * Person details arrive wrapped in AppResult, carrying either the detail or an error.
 */
package app.domain

import app.data.AppResult
import com.fentenex.cinema.domain.model.PersonDetail

/** People from the catalogue API. */
interface PeopleProvider {
    suspend fun fetchPersonDetail(personId: Int): AppResult<PersonDetail>
}
