/*
 * A predicate over Media for filtering lists. The adult check runs first and applies whatever the
 * value of onlyUnreleased.
 */
package animation

import app.browse.HomeViewModel
import app.data.MediaFormats
import com.fentenex.cinema.domain.model.Media
import java.util.Date

/**
 * Keep-rule of the upcoming list: drops adult titles while the view model hides them and, with
 * [onlyUnreleased], titles whose release date has passed (a title without a date counts as unreleased).
 */
internal class ReleaseDateFilter(
    private val viewModel: HomeViewModel,
    private val onlyUnreleased: Boolean,
) : (Media) -> Boolean {
    override fun invoke(media: Media): Boolean {
        if (viewModel.hideAdultContent && media.adult) return false
        if (!onlyUnreleased) return true
        val date = MediaFormats.parseDate(media.releaseDate) ?: return true
        // Compared with the current time on each call. after is strict, so a date equal to now or
        // earlier is dropped; a release dated yesterday returns false.
        return date.after(Date())
    }
}
