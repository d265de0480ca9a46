package collectiondetail

import actordetail.ActorDetailState
import actordetail.CreditRole
import actordetail.PersonClickAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.common.MediaItemCard
import app.credits.CreditItem
/* kind 2 left out (CastItem on WatchProgress and ProgressChangeAction exist in no file and no screen shows them):
import app.episodedetail.CastItem
import app.progress.ProgressChangeAction
*/
import app.media.MediaClickAction
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.R
/* kind 2:
import com.fentenex.cinema.domain.model.WatchProgress
*/

/**
 * Item content of the lazy lists for collection media (0), person credits (1)
 * and watch progress (other), picked by [kind].
 */
internal class CreditsListContent(
    private val kind: Int,
    private val credits: List<Any>,
    private val onClick: (Any) -> Unit,
    private val progressState: State<Any>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Each kind casts items and progressState to its own types; a mismatched kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val movie = credits.get(index) as Media
                // Null when the movie has no recorded progress.
                val progress = (progressState.value as CollectionDetailUiState).progressByMovie.get(movie.id.toLong())
                // Shown position is one-based: index 0 is displayed as 1.
                return MediaItemCard(index + 1, movie, progress, remember(onClick, movie) {
                    MediaClickAction(onClick, movie, 8)
                })
            }
            1 -> {
                val credit = credits.get(index) as PersonCredit
                val role = (progressState.value as ActorDetailState).role
                // Acting credits show the character through a formatted string resource; other
                // roles show the job.
                val subtitle = if (role == CreditRole.ACTING) {
                    // A blank character name gives an empty subtitle rather than a formatted
                    // string with nothing in it.
                    credit.character.takeUnless { it.isBlank() }?.let { stringResource(R.string.person_as_character, it) } ?: ""
                } else {
                    credit.job
                }
                // The click action is remembered per onClick and credit so it is rebuilt only when
                // either changes.
                return CreditItem(credit, subtitle, remember(onClick, credit) { PersonClickAction(onClick, credit, 1) })
            }
            /* kind 2 left out (CastItem on WatchProgress and ProgressChangeAction exist in no file):
            else -> return CastItem(credits.get(index) as WatchProgress, onClick, remember { ProgressChangeAction(3, progressState) })
            */
        }
    }
}
