/*
 * Renders search hits as setting-style rows and wraps result taps as function objects. A media row
 * shows the first four characters of its release date as the year, for example 2023 from a date
 * such as 2023-05-01. It shows no year when the date is null.
 */
package app.search

import androidx.compose.runtime.Composable
import app.search2.SearchViewModel
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult

/** A film or show hit of a search: title and year; a tap opens it. */
@Composable
fun MediaResultRow(media: Media, onClick: () -> Unit) =
    ActionSettingRow(media.title, media.releaseDate?.take(4), onClick = onClick)

/** A person hit of a search; a tap opens the person. */
@Composable
fun PersonResultRow(person: PersonSummary, onClick: () -> Unit) =
    ActionSettingRow(person.name, onClick = onClick)

/** A tap on a film hit: hands its media to [onClick]. */
class MovieResultClickAction(private val viewModel: SearchViewModel, private val result: SearchResult.MovieResult, private val onClick: (Media) -> Unit) : () -> Unit {
    // Each tap calls onClick with the same media held since construction.
    override fun invoke() = onClick(result.media)
}

/** A tap on a show hit: hands its media to [onClick]. */
class TvResultClickAction(private val viewModel: SearchViewModel, private val result: SearchResult.TvResult, private val onClick: (Media) -> Unit) : () -> Unit {
    /**
     * Shows and films both yield Media, so one handler can open either.
     */
    override fun invoke() = onClick(result.media)
}

/** A tap on a person hit: hands the person to [onClick]. */
class PersonResultClickAction(private val viewModel: SearchViewModel, private val result: SearchResult.PersonResult, private val onClick: (PersonSummary) -> Unit) : () -> Unit {
    /**
     * Hands over the PersonSummary rather than a Media, so people are routed separately from
     * titles.
     */
    override fun invoke() = onClick(result.person)
}
