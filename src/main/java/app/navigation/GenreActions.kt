package app.navigation

import androidx.navigation.NavController
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/**
 * A genre-chip tap callback. `kind` 0 = movie, otherwise TV:
 * navigate to [ScenaRoute.GenreBrowse] for the tapped genre.
 */
@Suppress("UNCHECKED_CAST")
internal class GenreActions(private val navigator: NavController, private val kind: Int) :
    (Int, String) -> Unit {
    /**
     * Any kind other than 0, including negative values, browses TV genres.
     */
    override fun invoke(id: Int, name: String) {
        when (kind) {
            // The media type is passed as its apiValue string, not the enum itself.
            0 -> navigator.navigate(ScenaRoute.GenreBrowse(id, name, MediaType.MOVIE.apiValue))
            else -> navigator.navigate(ScenaRoute.GenreBrowse(id, name, MediaType.TV.apiValue))
        }
    }
}
