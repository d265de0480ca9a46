/*
 * Holds the actor screen state and derives the cast list shown for the chosen filter.
 */
package actordetail

import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.domain.model.PersonDetail
import app.data.ErrorReason

internal data class ActorDetailUiState(
    val person: PersonDetail?,
    val isLoading: Boolean,
    val error: ErrorReason?,
    val filter: PersonFilter,
    val biographyExpanded: Boolean,
) {
    /**
     * Recomputed on every read. A null person gives an empty list. The filter keeps all,
     * movie-only or TV-only credits. Only the first credit per media type and id survives, and the
     * result is ordered by release date, newest first.
     */
    val filteredCast: List<PersonCredit>
        get() {
            val cast = this.person?.castCredits ?: emptyList()
            val filtered = when (this.filter) {
                PersonFilter.ALL -> cast
                PersonFilter.MOVIES -> cast.filter { credit -> credit.media.isMovie }
                PersonFilter.TV -> cast.filter { credit -> credit.media.isTv }
            }
            return filtered.distinctBy { credit -> "${credit.media.mediaType}_${credit.media.id}" }
                .sortedByDescending { credit -> credit.media.releaseDate }
        }
}
